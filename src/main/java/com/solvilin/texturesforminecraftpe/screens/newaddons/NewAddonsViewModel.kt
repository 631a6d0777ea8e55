package com.solvilin.texturesforminecraftpe.screens.newaddons

import androidx.lifecycle.ViewModel
import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.locale.LocaleRepository
import com.solvilin.texturesforminecraftpe.network.MineApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Texts and API for a list of new addons; CategoryScreen(null) shows them.
 */
class NewAddonsViewModel @Inject constructor(
    localeRepository: LocaleRepository,
    val mineApi: MineApi
) : ViewModel() {
    /**
     * getLocale is called once, when the view model is built. Every screen collecting locale gets
     * that same Flow object.
     */
    val locale: Flow<LocaleText> = localeRepository.getLocale()
}
