/*
 * Lets screens observe the stored locale texts as a flow.
 */
package com.solvilin.texturesforminecraftpe.locale

import com.solvilin.texturesforminecraftpe.db.model.LocaleText

import kotlinx.coroutines.flow.Flow

interface LocaleRepository {
    fun getLocale(): Flow<LocaleText>
}
