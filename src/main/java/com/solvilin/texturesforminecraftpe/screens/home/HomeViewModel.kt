/*
 * Holds the home screen's state in one StateFlow. Creation starts three coroutines through the use
 * case: root categories, servers and info. Each one merges its result into the shared state by
 * copying it. The category and server fetches both write loadState, so the one that finishes last
 * decides between Success and Error.
 */
package com.solvilin.texturesforminecraftpe.screens.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvilin.texturesforminecraftpe.ApiError
import com.solvilin.texturesforminecraftpe.ApiException
import com.solvilin.texturesforminecraftpe.ApiSuccess
import com.solvilin.texturesforminecraftpe.LoadState
import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.locale.LocaleRepository
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(localeRepository: LocaleRepository, private val useCase: HomeUseCase) :
    ViewModel() {
    private val _state: MutableStateFlow<HomeUiState> = MutableStateFlow(HomeUiState())
    /**
     * Passed straight through from the repository; this class never reads or transforms it.
     */
    var locale: Flow<LocaleText?> = localeRepository.getLocale()
    val state: StateFlow<HomeUiState>
        get() = _state

    init {
        getData()
        getInfo()
    }

    fun getData() {
        // Loading is set before either fetch launches, so it shows until the first of the two
        // results arrives.
        _state.value = _state.value.copy(loadState = LoadState.Loading)
        getServers()
        // Runs alongside the getServers coroutine with no ordering between them, so the categories
        // may land before or after the servers.
        viewModelScope.launch {
            when (val result = useCase.getRootCategories()) {
                is ApiError -> {
                    _state.value = _state.value.copy(loadState = LoadState.Error(result.message))
                }

                is ApiException -> {
                    _state.value = _state.value.copy(loadState = LoadState.Error(result.e.message))
                }

                is ApiSuccess -> {
                    // update applies the copy to whatever value is current when it runs, so fields
                    // written by the other fetches are carried over.
                    _state.update {
                        it.copy(
                            rootCategory = result.data.toImmutableList(),
                            loadState = LoadState.Success
                        )
                    }
                }
            }
        }
    }

    private fun getServers() {
        viewModelScope.launch {
            when (val result = useCase.getServers()) {
                is ApiError -> {
                    _state.value = _state.value.copy(loadState = LoadState.Error(result.message))
                }

                is ApiException -> {
                    // An error here replaces loadState even if the categories already succeeded,
                    // and the server list is left as it was.
                    _state.value = _state.value.copy(loadState = LoadState.Error(result.e.message))
                }

                is ApiSuccess -> {
                    // Only the first three servers are shown, each with at most five tags
                    _state.value = _state.value.copy(
                        loadState = LoadState.Success,
                        servers = result.data.take(3).map { it.copy(tags = it.tags?.take(5)) }
                            .toImmutableList()
                    )
                }
            }
        }
    }

    private fun getInfo() {
        viewModelScope.launch {
            val result = useCase.getInfo()
            // Any non-success result is dropped: info keeps its previous value and loadState is
            // not touched.
            if (result is ApiSuccess) {
                _state.update { it.copy(info = result.data) }
            }
        }
    }
}
