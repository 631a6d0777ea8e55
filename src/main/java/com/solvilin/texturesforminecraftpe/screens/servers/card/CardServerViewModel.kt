/*
 * Backs a server detail card. On creation it loads general info from MineApi, loads a list of
 * other apps, and watches the stored favorites. The screen supplies the server through
 * handleServer, and like and favoriteClick then act on whichever server is in state at that
 * moment. Screen data lives in one MutableStateFlow that is changed by copying, and one-off toasts
 * travel through a separate shared flow.
 */
package com.solvilin.texturesforminecraftpe.screens.servers.card

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvilin.texturesforminecraftpe.ApiError
import com.solvilin.texturesforminecraftpe.ApiException
import com.solvilin.texturesforminecraftpe.ApiSuccess
import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.locale.LocaleRepository
import com.solvilin.texturesforminecraftpe.models.AppModel
import com.solvilin.texturesforminecraftpe.models.servers.Server
import com.solvilin.texturesforminecraftpe.network.MineApi
import com.solvilin.texturesforminecraftpe.screens.other.moreapp.MoreAppRepository
import com.solvilin.texturesforminecraftpe.screens.servers.ServerRepository
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException

class CardServerViewModel @Inject constructor(
    localeRepository: LocaleRepository,
    val repository: ServerRepository,
    val mineApi: MineApi,
    private val moreAppRepository: MoreAppRepository
) : ViewModel() {
    val locale: Flow<LocaleText> = localeRepository.getLocale()
    private val _state = MutableStateFlow(CardServerUIState())
    /**
     * The getter returns the same _state object typed as read-only, so every read sees the latest
     * value.
     */
    val state: StateFlow<CardServerUIState>
        get() = _state
    /**
     * There is no replay or buffer, so a toast emitted while nothing collects event is dropped
     * rather than delivered later.
     */
    private val _event = MutableSharedFlow<CardServerEvent>()
    val event: SharedFlow<CardServerEvent> = _event.asSharedFlow()
    /**
     * Stays null until a successful response, so null covers both "still loading" and "failed".
     */
    private val _moreApps: MutableStateFlow<ImmutableList<AppModel>?> = MutableStateFlow(null)
    val moreApps: StateFlow<ImmutableList<AppModel>?> = _moreApps.asStateFlow()

    init {
        getInfo()
        loadMoreApps()
        // Keeps the favorite flag of the shown server in sync with the stored favorites
        viewModelScope.launch {
            repository.favorite.collect { favorite ->
                if (_state.value.server?.id != null) {
                    _state.value =
                        _state.value.copy(isFavorite = favorite.map { it.id }
                            .contains(_state.value.server?.id.toString()))
                }
            }
        }
    }

    fun handleServer(server: Server) {
        viewModelScope.launch {
            // Keeps the rest of the state, so info that getInfo already loaded stays.
            val isFavorite = repository.isFavoriteServer(server.id.toString())
            _state.update { it.copy(server = server, isFavorite = isFavorite) }
        }
    }
    private fun loadMoreApps() {
        // The repository call runs on the IO dispatcher; a failure leaves moreApps at null without
        // reporting anything.
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = moreAppRepository.getMoreApp()) {
                is ApiError, is ApiException -> {}
                is ApiSuccess -> {
                    _moreApps.update { response.data.toImmutableList() }
                }
            }
        }
    }
    private fun getInfo() {
        viewModelScope.launch {
            try {
                // Info does not depend on the server. On any failure it is only logged, and info
                // keeps its default from CardServerUIState.
                _state.update { it.copy(info = mineApi.getInfo()) }
            } catch (e: HttpException) {
                e.message?.let { Log.e("getInfo", it) }
            } catch (e: Throwable) {
                e.message?.let { Log.e("getInfo", it) }
            }
        }
    }

    fun like() {
        viewModelScope.launch {
            when (val like = repository.likeServer(_state.value.server)) {
                is ApiError -> when (like.code) {
                    // A 429 code is treated as "already liked". The message is shown as a toast
                    // and isLiked is set, so the UI still shows the liked state. Other error codes
                    // are silently ignored.
                    429 -> {
                        _event.emit(CardServerEvent.Toast(like.message.toString()))
                        _state.update { it.copy(isLiked = true) }
                    }

                    else -> {}
                }

                is ApiException -> {
                    _event.emit(CardServerEvent.Toast(like.e.message.toString()))
                }

                is ApiSuccess -> {
                    _state.update {
                        // On success the server is replaced with the one returned by likeServer.
                        it.copy(server = like.data, isLiked = true)
                    }
                }
            }
        }
    }

    fun favoriteClick() {
        viewModelScope.launch {
            val server = _state.value.server
            // isFavorite is not changed here. The new value arrives when repository.favorite emits
            // and the collector in init recomputes it.
            when (_state.value.isFavorite) {
                true -> {
                    repository.deleteFavorite(server?.id.toString())
                }

                else -> {
                    repository.insertFavorite(server?.id.toString())
                }
            }
        }
    }
}
