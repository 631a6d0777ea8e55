/*
 * Passes the repository's locale flow through unchanged; the screen that collects locale receives
 * whatever the repository emits.
 */
package com.solvilin.texturesforminecraftpe.screens.container

import androidx.lifecycle.ViewModel
import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.locale.LocaleRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Gives the screen container its texts.
 */
class ContainerViewModel @Inject constructor(localeRepository: LocaleRepository) : ViewModel() {
    val locale: Flow<LocaleText> = localeRepository.getLocale()
}
