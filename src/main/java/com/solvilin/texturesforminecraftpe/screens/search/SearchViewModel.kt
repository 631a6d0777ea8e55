/*
 * Holds the state for a search screen. On creation it fetches info once from the API, while
 * categories and servers load only when their methods are called. Each loader starts a coroutine
 * in viewModelScope and writes its result into a private MutableStateFlow that is exposed
 * read-only. A failed info fetch is logged and leaves info null, a failed category load resets the
 * category to null, and a failed server search is only logged, so the previous list stays. The
 * pager and the selected category hold no data until a caller sets them.
 */
package com.solvilin.texturesforminecraftpe.screens.search

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import com.solvilin.texturesforminecraftpe.ApiError
import com.solvilin.texturesforminecraftpe.ApiException
import com.solvilin.texturesforminecraftpe.ApiSuccess
import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.locale.LocaleRepository
import com.solvilin.texturesforminecraftpe.models.Category
import com.solvilin.texturesforminecraftpe.models.Info
import com.solvilin.texturesforminecraftpe.models.addon.Addon
import com.solvilin.texturesforminecraftpe.models.servers.Server
import com.solvilin.texturesforminecraftpe.network.MineApi
import com.solvilin.texturesforminecraftpe.reposiories.CategoryRepository
import com.solvilin.texturesforminecraftpe.screens.servers.ServerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException

@HiltViewModel
class SearchViewModel @Inject constructor(
    localeRepository: LocaleRepository,
    private val repository: CategoryRepository,
    private val serverRepository: ServerRepository,
    val mineApi: MineApi,
) : ViewModel() {

    val locale: Flow<LocaleText> = localeRepository.getLocale()

    private val _info = MutableStateFlow<Info?>(null)
    val info = _info.asStateFlow()

    private val _categories = MutableStateFlow<Category?>(null)
    val categoryList: StateFlow<Category?>
        get() = _categories

    /**
     * getServerList reads this value when it is called, so the text must be updated before the
     * search is triggered.
     */
    var searchText: MutableState<String> = mutableStateOf("")

    /**
     * Stays null until setPager supplies a Pager built elsewhere.
     */
    val pager = MutableStateFlow<Pager<Int, Addon>?>(null)

    init {
        // Runs once per ViewModel instance, and the request is cancelled if the ViewModel is
        // cleared first.
        viewModelScope.launch {
            try {
                _info.update {
                    mineApi.getInfo()
                }
            } catch (e: HttpException) {
                e.message?.let { Log.e("getInfo", it) }
            } catch (e: Throwable) {
                // When the exception has no message, nothing is logged, and info stays null in
                // either catch branch.
                e.message?.let { Log.e("getInfo", it) }
            }
        }
    }

    fun setPager(pagerIn: Pager<Int, Addon>) {
        pager.value = pagerIn
    }

    private val _selectCategory = MutableStateFlow<Int?>(
        null
    )
    val selectCategory = _selectCategory.asStateFlow()
    /**
     * Passing null clears the selection.
     */
    fun selectCategory(select: Int?) {
        _selectCategory.value = select
    }

    fun getCategories(
    ) {
        // Every call launches a separate request, so with overlapping calls the last one to finish
        // sets the value.
        viewModelScope.launch {
            when (val res = repository.getCategories(

            )) {
                is ApiError -> {
                    // An error also clears any category loaded earlier.
                    _categories.value = null
                }

                is ApiException -> {
                    _categories.value = null
                }

                is ApiSuccess -> {
                    // Only the category with id 14 is kept
                    _categories.value = res.data.find { it.id == 14 }
                }
            }
        }
    }

    private val _servers = MutableStateFlow<List<Server>?>(null)
    val servers = _servers.asStateFlow()
    fun getServerList() {
        viewModelScope.launch {
            when (val res = serverRepository.serverSearch(searchText.value)) {
                is ApiError -> {
                    // On failure _servers keeps its previous value, which is null before the first
                    // successful search.
                    Log.e("SearchViewModel", "getServerList: ${res.message}")
                }

                is ApiException -> {
                    Log.e("SearchViewModel", "getServerList: ${res.e}")
                }

                is ApiSuccess -> {
                    _servers.value = res.data
                }
            }
        }
    }
}
