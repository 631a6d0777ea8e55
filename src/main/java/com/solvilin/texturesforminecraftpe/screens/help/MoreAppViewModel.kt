/*
 * Loads the list of other apps once at construction and exposes it as Compose state, alongside the
 * locale flow. A failed request is ignored and leaves the list empty.
 */
package com.solvilin.texturesforminecraftpe.screens.help

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvilin.texturesforminecraftpe.ApiError
import com.solvilin.texturesforminecraftpe.ApiException
import com.solvilin.texturesforminecraftpe.ApiSuccess
import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.locale.LocaleRepository
import com.solvilin.texturesforminecraftpe.models.AppModel
import com.solvilin.texturesforminecraftpe.screens.other.moreapp.MoreAppRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class MoreAppViewModel @Inject constructor(
    localeRepository: LocaleRepository,
    moreAppRepository: MoreAppRepository
) : ViewModel() {

    /**
     * Compose-observable and publicly settable; it stays empty until a successful response
     * arrives.
     */
    var apps by mutableStateOf<List<AppModel>>(emptyList())

    val locale: Flow<LocaleText> = localeRepository.getLocale()

    init {
        viewModelScope.launch {
            // A single request with no retry; ApiError and ApiException are dropped silently.
            when (val resource = moreAppRepository.getMoreApp()) {
                is ApiError -> Unit
                is ApiException -> Unit
                is ApiSuccess -> {
                    apps = resource.data
                }
            }
        }
    }
}
