/*
 * Loads the server list and the app info once, when the view model is created, in two coroutines
 * that run independently on viewModelScope. Results land in private mutable state flows that are
 * exposed read-only. Locale texts pass straight through from LocaleRepository.
 */
package com.solvilin.texturesforminecraftpe.screens.servers

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvilin.texturesforminecraftpe.ApiError
import com.solvilin.texturesforminecraftpe.ApiException
import com.solvilin.texturesforminecraftpe.ApiSuccess
import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.locale.LocaleRepository
import com.solvilin.texturesforminecraftpe.models.Info
import com.solvilin.texturesforminecraftpe.models.servers.Server
import com.solvilin.texturesforminecraftpe.network.MineApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ServersViewModel @Inject constructor(
    localeRepository: LocaleRepository,
    private val repository: ServerRepository,
    val mineApi: MineApi
) : ViewModel() {

    val locale: Flow<LocaleText> = localeRepository.getLocale()

    /**
     * Empty until the list arrives; a failed load leaves it empty.
     */
    private val _servers = MutableStateFlow<List<Server>>(emptyList())
    val servers: StateFlow<List<Server>> = _servers.asStateFlow()

    /**
     * Stays null until getInfo returns, and stays null for good if it throws.
     */
    private val _info = MutableStateFlow<Info?>(null)
    val info: StateFlow<Info?> = _info.asStateFlow()

    init {
        viewModelScope.launch {
            when (val result = repository.getAllServer()) {
                is ApiError, is ApiException -> {}
                is ApiSuccess -> _servers.value = result.data
            }
        }
        viewModelScope.launch {
            // Unlike the list, info comes from MineApi directly, so its failures are caught and
            // logged here.
            try {
                _info.update { mineApi.getInfo() }
            } catch (e: Throwable) {
                e.message?.let { Log.e("getInfo", it) }
            }
        }
    }
}
