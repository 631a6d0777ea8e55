/*
 * Builds the home screen in Jetpack Compose: a modal navigation drawer wraps a scaffold, and below
 * the scaffold's top bar sits a pull-to-refresh list of categories. HomeScreenContent owns the
 * drawer and top bar, then hands the HomeUiState, a locale and viewModel::getData as the refresh
 * callback to HomeCategoryContent, which draws the list. The list shows a categories button, a
 * servers row added by the servers extension, and then one row per root category. Each tap pushes
 * a new screen onto the Voyager navigator. The drawer is opened and closed by coroutines on the
 * caller's scope, because DrawerState's open and close are suspend functions.
 */
package com.solvilin.texturesforminecraftpe.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.Navigator
import com.solvilin.texturesforminecraftpe.LoadState
import com.solvilin.texturesforminecraftpe.R
import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.models.RootCategory
import com.solvilin.texturesforminecraftpe.screens.category.CategoryScreen
import com.solvilin.texturesforminecraftpe.screens.common.ui.DrawerBody
import com.solvilin.texturesforminecraftpe.screens.common.ui.TopActionBar
import com.solvilin.texturesforminecraftpe.screens.common.ui.get
import com.solvilin.texturesforminecraftpe.screens.home.ui.CategoriesButton
import com.solvilin.texturesforminecraftpe.screens.home.ui.CategoryItem
import com.solvilin.texturesforminecraftpe.screens.home.ui.ServerItemCategory
import com.solvilin.texturesforminecraftpe.screens.servers.ServerScreen
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Two locale parameters arrive: locale goes to the drawer and top bar title, and localeState goes
 * only to the list content.
 */
@Composable
fun HomeScreenContent(
    drawerState: DrawerState,
    locale: LocaleText?,
    navigator: Navigator,
    scope: CoroutineScope,
    localeState: LocaleText?,
    state: HomeUiState,
    viewModel: HomeViewModel,
) {
    // With gesturesEnabled false the drawer cannot be swiped. It opens only through the top bar's
    // menu click and closes through DrawerBody's trailing callback.
    ModalNavigationDrawer(
        drawerContent = {
            DrawerBody(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .fillMaxWidth(fraction = 0.66f)
                    .fillMaxHeight(),
                navigator = navigator,
                locale = locale,
                info = state.info
            ) {
                scope.launch {
                    drawerState.close()
                }
            }
        },
        modifier = Modifier,
        drawerState = drawerState,
        gesturesEnabled = false
    ) {
        Scaffold(
            topBar = {
                TopActionBar(
                    navigator = navigator,
                    title = locale[R.string.home],
                    onMenuClick = {
                        scope.launch {
                            drawerState.open()
                        }
                    }
                )
            }
        ) {
            // The Scaffold's content padding, it, is applied here so the list starts below the top
            // bar instead of being drawn underneath it.
            HomeCategoryContent(
                modifier = Modifier.padding(it),
                locale = localeState,
                state = state,
                navigator = navigator,
                onRefresh = viewModel::getData
            )
        }
    }
}

@Composable
fun HomeCategoryContent(
    modifier: Modifier,
    locale: LocaleText?,
    state: HomeUiState,
    navigator: Navigator,
    onRefresh: () -> Unit
) {
    // The refreshing flag is derived from state.loadState, so the spinner shows only while
    // loadState equals LoadState.Loading.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.loadState == LoadState.Loading,
        onRefresh = onRefresh
    )
    Box(modifier = modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        // When rootCategory is null the whole column is skipped, and only the refresh indicator
        // remains inside the Box.
        state.rootCategory?.let {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 16.dp)
                ) {
                    item {
                        key("categories") {
                            // This onClick lambda is remembered with no keys, so one instance is
                            // kept across recompositions. It pushes CategoryScreen with the id of
                            // whichever RootCategory the button passes in.
                            CategoriesButton(
                                list = it,
                                navigator = navigator,
                                text = locale,
                                onClick = remember {
                                    { category: RootCategory ->
                                        navigator.push(
                                            CategoryScreen(category.id)
                                        )
                                    }
                                }
                            )
                        }
                    }
                    servers(state, navigator, locale)
                    // One row is added per RootCategory after the two fixed rows. For three
                    // categories, the LazyColumn holds five items: the categories button, servers,
                    // then the three categories.
                    items(it) { category ->
                        key(category.id) {
                            // Items is rebuilt as an immutable list only when category.new
                            // changes. The keyless remembered onClick sits inside
                            // key(category.id), so it stays tied to that id.
                            CategoryItem(
                                modifier = Modifier,
                                title = category.name,
                                items = remember(category.new) { category.new.toImmutableList() },
                                navigator = navigator,
                                text = locale,
                                onClick = remember {
                                    {
                                        navigator.push(
                                            CategoryScreen(category.id)
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
        // The indicator is the Box's last child, so it draws above the list, centred at the top,
        // and its refreshing flag matches the one given to the pull state.
        PullRefreshIndicator(state.loadState == LoadState.Loading, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

/**
 * Adds a single item that shows state.servers under the localized servers title. Its onClick takes
 * no argument and always pushes a new ServerScreen.
 */
private fun LazyListScope.servers(
    state: HomeUiState,
    navigator: Navigator,
    locale: LocaleText?
) {
    item {
        key("servers") {
            ServerItemCategory(
                modifier = Modifier,
                items = state.servers,
                title = locale[R.string.servers],
                navigator = navigator,
                text = locale,
                onClick = remember {
                    {
                        navigator.push(ServerScreen())
                    }
                }
            )
        }
    }
}
