/*
 * Backs a help screen with network-loaded state flows. Construction starts a category load and, in
 * a separate coroutine, fetches info from MineApi. The category load keeps only top-level
 * categories, then loads the server manual, then the manual list. These steps run in that order in
 * one coroutine because manual matching reads the categories already stored. isRefreshing is set
 * true when a load starts and cleared when a step fails or the server manual returns, so it can
 * read false while manuals are still loading.
 */
package com.solvilin.texturesforminecraftpe.screens.help

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solvilin.texturesforminecraftpe.ApiError
import com.solvilin.texturesforminecraftpe.ApiException
import com.solvilin.texturesforminecraftpe.ApiSuccess
import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.locale.LocaleRepository
import com.solvilin.texturesforminecraftpe.models.Category
import com.solvilin.texturesforminecraftpe.models.Info
import com.solvilin.texturesforminecraftpe.models.manual.Manual
import com.solvilin.texturesforminecraftpe.models.manual.ManualPoints
import com.solvilin.texturesforminecraftpe.network.MineApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException

class HelpViewModel @Inject constructor(
    localeRepository: LocaleRepository,
    private val repository: HelpRepository,
    mineApi: MineApi
) : ViewModel() {

    val locale: Flow<LocaleText> = localeRepository.getLocale()

    private val _categories = MutableStateFlow<List<Category>?>(null)
    /**
     * Null means not loaded, currently loading or failed; an empty list means success with no
     * top-level categories.
     */
    val categoryList: StateFlow<List<Category>?> = _categories
    private val _isRefreshing = MutableStateFlow<Boolean>(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing

    private val _manuals = MutableStateFlow<List<Manual>?>(null)
    val manuals = _manuals.asStateFlow()

    private val _serverManual = MutableStateFlow<ManualPoints?>(null)
    val serverManual = _serverManual.asStateFlow()

    private val _info = MutableStateFlow<Info?>(null)
    val info = _info.asStateFlow()

    /**
     * The info request runs in its own coroutine, so it neither waits for nor delays the category
     * load.
     */
    init {
        getCategories()
        viewModelScope.launch {
            try {
                // If getInfo throws, the update never completes and info keeps its previous value,
                // null on first load.
                _info.update {
                    mineApi.getInfo()
                }
            } catch (e: HttpException) {
                // Both exception branches log the same way under the same tag; a throwable whose
                // message is null is not logged.
                e.message?.let { Log.e("getInfo", it) }
            } catch (e: Throwable) {
                e.message?.let { Log.e("getInfo", it) }
            }
        }
    }

    /**
     * Returns manuals in the same order as the loaded categories, skipping a category that has no
     * manual with its id in the response. Returns null on error or when no categories are loaded.
     */
    private suspend fun getManual(): List<Manual>? {

        // Example: with categories of ids 1 and 2 and a response holding manuals for category ids
        // 2 and 3, the result is just the manual for id 2.
        when (val result = repository.getManual()) {
            is ApiError -> {
                _isRefreshing.value = false
            }

            is ApiException -> {
                _isRefreshing.value = false
            }

            is ApiSuccess -> {
                _isRefreshing.value = false
                // One manual per loaded category that has one, matched by category id
                return _categories.value?.mapNotNull { category ->
                    result.data.firstOrNull { manual ->
                        category.id == manual.category_id
                    }
                }

            }
        }
        return null
    }

    /**
     * On success, stores the result; on failure, leaves the previous server manual in place and
     * only clears the refreshing flag.
     */
    private suspend fun getServerManual() {
        when (val result = repository.getServerManual()) {
            is ApiError -> {
                _isRefreshing.value = false
            }

            is ApiException -> {
                _isRefreshing.value = false
            }

            is ApiSuccess -> {
                _isRefreshing.value = false
                _serverManual.value = result.data
            }
        }
    }

    /**
     * Public so the screen can reload; the flag and the cleared list are set before launching, so
     * observers see the loading state at once.
     */
    fun getCategories() {
        _isRefreshing.value = true
        _categories.value = null
        viewModelScope.launch {
            // A failure returns early, so neither manual request runs and manuals keep their
            // previous value.
            when (val result = repository.getCategories()) {
                is ApiError -> {
                    _categories.value = null
                    _isRefreshing.value = false
                    return@launch
                }

                is ApiException -> {
                    _categories.value = null
                    _isRefreshing.value = false
                    return@launch
                }

                is ApiSuccess -> {
                    // Keeps only categories with a null parent_id; child categories are dropped.
                    _categories.value =
                        result.data.filter { category -> category.parent_id == null }
                }
            }
            getServerManual()
            // Must run after categories are stored, because getManual orders and filters manuals
            // by _categories.value.
            _manuals.update {
                getManual()
            }
        }
    }
}
