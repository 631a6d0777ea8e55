/*
 * Holds the state for a category screen. On creation it loads the app info once, handleCategory
 * chooses between top-level categories and one category's children, and getAddons hands out one
 * cached paged addon stream per id. Call handleCategory before getAddons, because it clears the
 * stream cache and sets the flag that later paging sources read.
 */
package com.solvilin.texturesforminecraftpe.screens.category

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.solvilin.texturesforminecraftpe.ApiError
import com.solvilin.texturesforminecraftpe.ApiException
import com.solvilin.texturesforminecraftpe.ApiSuccess
import com.solvilin.texturesforminecraftpe.locale.LocaleRepository
import com.solvilin.texturesforminecraftpe.models.Category
import com.solvilin.texturesforminecraftpe.models.Info
import com.solvilin.texturesforminecraftpe.models.addon.Addon
import com.solvilin.texturesforminecraftpe.network.MineApi
import com.solvilin.texturesforminecraftpe.reposiories.AddonsSource
import com.solvilin.texturesforminecraftpe.reposiories.CategoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException
import javax.inject.Inject

@HiltViewModel
class CategoryViewModel @Inject constructor(
    localeRepository: LocaleRepository,
    val repository: CategoryRepository,
    val mineApi: MineApi
) :
    ViewModel() {

    /**
     * True after handleCategory(null). It is read each time a paging source is built, so it also
     * affects sources recreated on refresh.
     */
    private var _isNew = false
    val locale = localeRepository.getLocale()

    private val _categories = MutableStateFlow<List<Category>>(listOf())
    val categories = _categories.asStateFlow()

    private val _category = MutableStateFlow<Category?>(null)
    val category = _category.asStateFlow()

    private val _info = MutableStateFlow<Info?>(null)
    val info = _info.asStateFlow()

    /**
     * Keyed by the id given to getAddons. handleCategory replaces the map rather than clearing it,
     * so flows already returned keep working.
     */
    private var paging: MutableMap<String, Flow<PagingData<Addon>>> = mutableMapOf()

    init {
        // Any failure leaves info null, and only a non-null exception message is logged.
        viewModelScope.launch {
            try {
                _info.update {
                    mineApi.getInfo()
                }
            } catch (e: HttpException) {
                e.message?.let { Log.e("getInfo", it) }
            } catch (e: Throwable) {
                e.message?.let { Log.e("getInfo", it) }
            }
        }
    }

    fun getAddons(id: String): Flow<PagingData<Addon>> {
        // The same id returns the same flow, so collecting it again reuses pages cached in
        // viewModelScope instead of reloading. Each page requests 15 items.
        return paging.getOrPut(id) {
            Pager(
                config = PagingConfig(pageSize = 15),
                pagingSourceFactory = {
                    AddonsSource(
                        id = id,
                        isNew = _isNew,
                        mineApi = mineApi,
                    )
                }
            )
                .flow
                .cachedIn(viewModelScope)
        }
    }

    fun handleCategory(id: Int?) {
        paging = mutableMapOf()

        // Set before the coroutine starts, so a getAddons call right after this sees the new mode.
        _isNew = id == null

        viewModelScope.launch {
            when (val response = repository.getCategories()) {
                is ApiSuccess -> {
                    if (id != null) {
                        // An id with no match empties the list and sets category to null.
                        val category = response.data.firstOrNull { it.id == id }
                        _categories.update { category?.childs ?: listOf() }
                        _category.update { category }
                    } else {
                        // The null-id case leaves category as an earlier call set it. ApiError and
                        // ApiException are ignored, so the previous lists stay.
                        _categories.update { response.data.filter { it.parent_id == null } }
                    }
                }

                is ApiError -> {}
                is ApiException -> {}
            }

        }
    }

}
