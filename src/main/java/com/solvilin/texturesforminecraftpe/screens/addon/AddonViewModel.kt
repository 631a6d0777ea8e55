/*
 * Holds the state of an addon screen as read-only StateFlows backed by private mutable flows. Some
 * methods launch coroutines on the IO dispatcher that write into these flows, and others pass
 * repository calls straight through. initViewModel resets the load and favorite state, then starts
 * fetching the more-apps list. A failed fetch is dropped, so the matching flow keeps its earlier
 * value.
 */
package com.solvilin.texturesforminecraftpe.screens.addon

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.solvilin.texturesforminecraftpe.ApiResult
import com.solvilin.texturesforminecraftpe.ApiSuccess
import com.solvilin.texturesforminecraftpe.db.model.FavoriteAddon
import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.models.AppModel
import com.solvilin.texturesforminecraftpe.models.addon.Addon
import com.solvilin.texturesforminecraftpe.models.addon.Stat
import com.solvilin.texturesforminecraftpe.reposiories.AddonRepository
import com.solvilin.texturesforminecraftpe.screens.other.moreapp.MoreAppRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AddonViewModel @Inject constructor(
    private val repository: AddonRepository,
    private val moreAppRepository: MoreAppRepository
) : ViewModel() {

    /**
     * Starts as LoadFileDefault. Callers replace it whole through setLoadResult, and initViewModel
     * puts it back to the default.
     */
    private val _isLoadFile = MutableStateFlow<LoadFileResult<Addon>>(LoadFileDefault())
    val isLoadFile = _isLoadFile.asStateFlow()

    private val _favorite = MutableStateFlow<FavoriteAddon?>(null)
    val favorite = _favorite.asStateFlow()

    /**
     * Null means nothing has loaded yet. It stays null if the request does not return ApiSuccess.
     */
    private val _moreApps = MutableStateFlow<List<AppModel>?>(null)
    val moreApps = _moreApps.asStateFlow()

    private val _recommendation = MutableStateFlow<List<Addon>?>(null)
    val recommendation = _recommendation.asStateFlow()

    /**
     * Clears the earlier load and favorite values before the more-apps request starts, so
     * observers see defaults while it runs.
     */
    fun initViewModel() {
        _isLoadFile.value = LoadFileDefault()
        _favorite.value = null
        loadMoreApps()
    }

    fun setLoadResult(result: LoadFileResult<Addon>) {
        _isLoadFile.value = result
    }

    /**
     * Suspends and returns the repository result unchanged, so the caller picks the coroutine
     * context.
     */
    suspend fun postStatistics(id: String?, type: String?, method: String?): ApiResult<Stat> {
        return repository.postStatistics(id, type, method)
    }

    /**
     * Runs on the IO dispatcher and returns nothing to the caller. The work is cancelled with
     * viewModelScope when the ViewModel is cleared.
     */
    fun insertFavorite(id: String) {
        viewModelScope.launch(context = Dispatchers.IO) {
            repository.insertFavorite(id)
        }
    }

    fun deleteFavorite(id: String) {
        viewModelScope.launch(context = Dispatchers.IO) {
            repository.deleteFavorite(id)
        }
    }

    private fun loadMoreApps() {
        viewModelScope.launch(context = Dispatchers.IO) {
            when (val result = moreAppRepository.getMoreApp()) {
                is ApiSuccess -> {
                    _moreApps.update { result.data }
                }

                else -> {}
            }
        }
    }

    /**
     * A result other than ApiSuccess is ignored, so recommendation keeps its earlier value, which
     * may be null or an older list.
     */
    fun getRecommendation(id: String) {
        viewModelScope.launch(context = Dispatchers.IO) {
            when (val result = repository.getRecommendation(id)) {
                is ApiSuccess -> {
                    _recommendation.update { result.data }
                }

                else -> {}
            }
        }
    }

    /**
     * Returns the repository flow unchanged, so nothing runs until the caller collects it.
     */
    fun getLocale(): Flow<LocaleText> {
        return repository.getLocale()
    }

    fun getFavorite(id: String): Flow<FavoriteAddon> {
        return repository.getFavorite(id)
    }
}
