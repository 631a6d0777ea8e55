/*
 * Serves locale texts straight from the DAO, with no caching and no network fetch.
 */
package com.solvilin.texturesforminecraftpe.locale

import com.solvilin.texturesforminecraftpe.db.LocaleDao
import com.solvilin.texturesforminecraftpe.db.model.LocaleText

import kotlinx.coroutines.flow.Flow

class LocaleRepositoryImpl(private val localeDao: LocaleDao) : LocaleRepository {
    override fun getLocale(): Flow<LocaleText> = localeDao.getLocale()
}
