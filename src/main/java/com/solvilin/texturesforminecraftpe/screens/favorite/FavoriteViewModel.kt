/*
 * Holds the favorites screen state (favorite addons, favorite servers, an info object and a
 * refreshing flag) and exposes each as a read-only flow for the UI to collect. Construction starts
 * one load of both favorite lists through the repository on the IO dispatcher, and one info
 * request through the API. Each repository call returns ApiError, ApiException or ApiSuccess. Only
 * success replaces a list, while every outcome sets the refreshing flag back to false.
 */
package com.solvilin.texturesforminecraftpe.screens.favorite

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.solvilin.texturesforminecraftpe.ApiError
import com.solvilin.texturesforminecraftpe.ApiException
import com.solvilin.texturesforminecraftpe.ApiSuccess
import com.solvilin.texturesforminecraftpe.db.model.FavoriteServer
import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.locale.LocaleRepository
import com.solvilin.texturesforminecraftpe.models.Info
import com.solvilin.texturesforminecraftpe.models.addon.Addon
import com.solvilin.texturesforminecraftpe.models.servers.Server
import com.solvilin.texturesforminecraftpe.network.MineApi

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import retrofit2.HttpException

class FavoriteViewModel @Inject constructor(
    localeRepository: LocaleRepository,
    private val repository: FavoriteRepository,
    val mineApi: MineApi
) : ViewModel() {

    val locale: Flow<LocaleText> = localeRepository.getLocale()

    private val _favorites = MutableStateFlow<List<Addon>>(emptyList())
    private val _favoritesServer = MutableStateFlow<List<Server>>(emptyList())
    val favoriteServer: StateFlow<List<Server>> = _favoritesServer.asStateFlow()
    val favorites: StateFlow<List<Addon>> get() = _favorites
    /**
     * Starts true so the screen shows loading before the first result arrives.
     */
    private val _isRefreshing = MutableStateFlow(true)
    val isRefreshing: StateFlow<Boolean> get() = _isRefreshing

    /**
     * Stays null until getInfo returns, and stays null if the request throws.
     */
    private val _info = MutableStateFlow<Info?>(null)
    val info: StateFlow<Info?> = _info.asStateFlow()

    init {
        getFavorites()
        // Runs on viewModelScope's main dispatcher, so the info request proceeds alongside the IO
        // loads started just above.
        viewModelScope.launch {
            try {
                _info.update {
                    mineApi.getInfo()
                }
            } catch (e: HttpException) {
                // Failures are only logged, and only when the exception carries a message, so the
                // UI gets no error state.
                e.message?.let { Log.e("getInfo", it) }
            } catch (e: Throwable) {
                e.message?.let { Log.e("getInfo", it) }
            }
        }
    }

    // Named differently on the JVM to avoid clashing with the `favorites` property getter
    @JvmName("loadFavorites")
    fun getFavorites() {
        // Set before launching so the loading state shows at once, before the IO coroutine starts.
        _isRefreshing.value = true
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.getFavorites()) {
                is ApiError -> {
                    _isRefreshing.value = false
                }

                is ApiException -> {
                    _isRefreshing.value = false
                }

                is ApiSuccess -> {
                    _isRefreshing.value = false
                    // On ApiError or ApiException the previous list is kept, since only this
                    // branch assigns it.
                    _favorites.value = result.data
                }
            }
        }
        // Called right after launching, not after the addon load finishes, so both lists load at
        // the same time.
        getFavoritesServer()
    }

    private fun getFavoritesServer() {
        _isRefreshing.value = true
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.getFavoritesServer()) {
                is ApiError -> {
                    _isRefreshing.value = false
                }

                is ApiException -> {
                    _isRefreshing.value = false
                }

                is ApiSuccess -> {
                    _isRefreshing.value = false
                    _favoritesServer.value = result.data
                }
            }
        }
    }

    /**
     * Unlike the overload above, this runs in the caller's coroutine and never sets the flag to
     * true first; it only sets it back to false once the repository answers.
     */
    private suspend fun getFavoritesServer(
        favoriteServers: List<FavoriteServer>,
    ) {
        when (val result = repository.getFavoritesServer(favoriteServers)) {
            is ApiError -> {
                _isRefreshing.value = false
            }

            is ApiException -> {
                _isRefreshing.value = false
            }

            is ApiSuccess -> {
                _isRefreshing.value = false
                _favoritesServer.value = result.data
            }
        }
    }
}
