/*
 * Renders a help screen from the flows of a HelpViewModel. HelpScreenContent collects locale,
 * refresh state, categories, manuals and a server manual, then draws a top bar, an optional
 * progress bar and one manual page. Page parses a manual's JSON string into ManualPoints with Gson
 * and lists each point through Point, which shows its text and an optional bordered image loaded
 * by Glide. Tabs and Pages share one PagerState: a tab click animates the pager to that index, and
 * the pager's current page picks the highlighted tab. Pages adds one extra page after the manuals
 * when server manual points exist.
 */
package com.solvilin.texturesforminecraftpe.screens.help

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.Navigator
import com.google.gson.Gson
import com.solvilin.texturesforminecraftpe.R
import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.models.Category
import com.solvilin.texturesforminecraftpe.models.manual.Manual
import com.solvilin.texturesforminecraftpe.models.manual.ManualPoints
import com.solvilin.texturesforminecraftpe.models.manual.Point
import com.solvilin.texturesforminecraftpe.screens.ScreenRoute
import com.solvilin.texturesforminecraftpe.screens.getCategoryIcon
import com.solvilin.texturesforminecraftpe.screens.common.ui.TopBar
import com.solvilin.texturesforminecraftpe.ui.theme.manual
import com.solvilin.texturesforminecraftpe.ui.theme.p
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HelpScreenContent(
    modifier: Modifier,
    navigator: Navigator,
    viewModel: HelpViewModel,
    isServer: Boolean,
) {
    // The initial value is null, so the title falls back to the string resource until the locale
    // flow emits.
    val locale by viewModel.locale.collectAsState(null)
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    val categoryList by viewModel.categoryList.collectAsState()
    val manuals by viewModel.manuals.collectAsState()
    val serverManual by viewModel.serverManual.collectAsState()
    val pagerState = rememberPagerState()

    // Reruns whenever serverManual changes. In server mode with a non-null server manual, it
    // scrolls to categoryList size plus one, so 5 categories give page 6, and a null category list
    // gives page 0.
    LaunchedEffect(serverManual) {
        if (serverManual != null && isServer)
            pagerState.animateScrollToPage(categoryList?.size?.plus(1) ?: 0)
    }

    Column(modifier = modifier) {
        // The title comes from the locale text keyed by the Help route, or R.string.help when
        // either is null. Both the back and the close icons pop the navigator.
        TopBar(
            title = locale?.texts?.get(ScreenRoute.Help.route) ?: stringResource(id = R.string.help),
            { IconButton(onClick = { navigator.pop() }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) } },
            { IconButton(onClick = { navigator.pop() }) { Icon(Icons.Filled.Close, contentDescription = null) } },
        )
        // Sits between the top bar and the page, and is shown only while a refresh is running.
        if (isRefreshing) LinearProgressIndicator(Modifier.fillMaxWidth())
        // Nothing appears under the bar until manuals is non-null. If no manual has category_id
        // 14, Page receives null and shows its placeholder.
        manuals?.let { list ->
            val showManual = list.firstOrNull { it.category_id == 14 }
            Page(showManual)
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Tabs(
    modifier: Modifier,
    pagerState: PagerState,
    categories: List<Category>?,
    serverManualPoints: ManualPoints?,
    locale: LocaleText?,
) {
    // No tab row is drawn while categories is null.
    categories?.let { list ->
        val scope = rememberCoroutineScope()
        // Reading currentPage ties the highlight to the pager, so swiping also moves the selected
        // tab.
        val selectedTabIndex = pagerState.currentPage
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            backgroundColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            modifier = modifier,
            edgePadding = 16.dp,
            indicator = { tabPositions ->
                Box(
                    Modifier
                        .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                        .height(2.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(MaterialTheme.colorScheme.onPrimary)
                )
            },
        ) {
            // Each tab gets its own position in the list, which is the page it scrolls to and the
            // entry its name is read from.
            list.forEachIndexed { index, category -> TabManualItem(pagerState, index, scope, category, list) }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TabManualItem(state: PagerState, index: Int, scope: CoroutineScope, category: Category, list: List<Category>) {
    // The selected tab uses full onPrimary, and the other tabs use the same colour at 60% alpha.
    val selectedColor = if (state.currentPage == index) MaterialTheme.colorScheme.onPrimary
    else MaterialTheme.colorScheme.onPrimary.copy(.6f)
    Column(
        Modifier
            .clickable {
                // animateScrollToPage suspends, so it runs in the coroutine scope remembered in
                // Tabs rather than inside the click handler.
                scope.launch {
                    state.animateScrollToPage(index)
                }
            }
            .padding(top = 5.dp, bottom = 10.dp), horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(Modifier.padding(0.dp)) {
            Icon(
                modifier = Modifier.padding(bottom = 3.dp),
                painter = painterResource(id = getCategoryIcon(category.icon ?: "")),
                contentDescription = list[index].name,
                tint = selectedColor
            )
        }
        Text(
            text = list[index].name, style = p.copy(color = selectedColor)
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Pages(modifier: Modifier, pagerState: PagerState, manuals: List<Manual>?, serverManualPoints: ManualPoints?, locale: LocaleText?) {
    // One page per manual, plus one more when server points exist. For example, 3 manuals plus
    // server points give 4 pages. On page 3, getOrNull returns null, so the server LazyColumn is
    // shown.
    val count = (manuals?.size ?: 0) + (if (serverManualPoints != null) 1 else 0)
    HorizontalPager(pageCount = count, modifier = modifier, state = pagerState) { index ->
        manuals?.getOrNull(index)?.let { Page(it) } ?: LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            content = { items(serverManualPoints?.points ?: emptyList()) { point -> Point(point = point) } }
        )
    }
}

@Composable
fun Page(manual: Manual?) {
    // The manual's JSON is parsed again on every recomposition. Gson returns null for a null
    // string, so points is null when the manual or its text is null.
    val points = Gson().fromJson(manual?.manual, ManualPoints::class.java)

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        content = {
            if (manual?.manual == null) item { Text("nothing here...") }
            else {
                // With a manual present but no parsed points, this first item shows the
                // placeholder. Otherwise the item is empty and the points follow it.
                item { if (points?.points.isNullOrEmpty()) Text("nothing here...") }
                items(points?.points ?: emptyList()) { point -> Point(point = point) }
            }
        }
    )
}

@Composable
fun Point(point: Point) {
    Column(Modifier) {
        // A null text is drawn as empty, but its padding still separates consecutive points.
        Text(
            text = point.text ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 25.dp, bottom = 5.dp),
            style = manual.copy(color =  MaterialTheme.colorScheme.onBackground)
        )
        // The image appears only when img is non-empty. It gets a 5dp border, 10dp inner padding,
        // and full width, with the height following the image's aspect ratio.
        if(!point.img.isNullOrEmpty()) Box(Modifier.border(5.dp, Color(0xFFFFB039))) {
            GlideImage(
                imageModel = point.img,
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxWidth(),
                imageOptions = ImageOptions(contentScale = ContentScale.FillWidth),
                // indeterminate progress while the image loads
                loading = { CircularProgressIndicator() },
            )
        }
    }
}
