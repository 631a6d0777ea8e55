/*
 * Exposes the locale flow taken from LocaleRepository when the model is built; collectors see
 * whatever LocaleText values that flow emits.
 */
package com.solvilin.texturesforminecraftpe.screens.start

import androidx.lifecycle.ViewModel
import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.locale.LocaleRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Gives the start screens their texts.
 */
class StartViewModel @Inject constructor(localeRepository: LocaleRepository) : ViewModel() {
    val locale: Flow<LocaleText> = localeRepository.getLocale()
}
