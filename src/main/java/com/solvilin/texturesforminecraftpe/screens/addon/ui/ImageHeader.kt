/*
 * Builds the header of an addon screen: a row of back, help and favorite buttons drawn over an
 * image pager that advances by itself, with a dot indicator when there is more than one image. The
 * favorite button's color and action come from a flow the view model returns for the addon id.
 * Tapping the button calls insertFavorite or deleteFavorite, which change the stored favorite and
 * then post an increment or decrement to the statistics endpoint in a coroutine. On success the
 * returned count is copied into a new Addon handed to onChangeAddon, so the caller owns the
 * updated addon; failures are only logged.
 */
package com.solvilin.texturesforminecraftpe.screens.addon.ui

import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import cafe.adriel.voyager.navigator.Navigator
import com.solvilin.texturesforminecraftpe.ApiError
import com.solvilin.texturesforminecraftpe.ApiException
import com.solvilin.texturesforminecraftpe.ApiSuccess
import com.solvilin.texturesforminecraftpe.R
import com.solvilin.texturesforminecraftpe.models.addon.Addon
import com.solvilin.texturesforminecraftpe.models.addon.Stat
import com.solvilin.texturesforminecraftpe.screens.addon.AddonViewModel
import com.solvilin.texturesforminecraftpe.screens.help.HelpScreen
import com.solvilin.texturesforminecraftpe.ui.theme.red
import com.solvilin.texturesforminecraftpe.ui.theme.white
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ImageHeader(
    addon: Addon,
    navigator: Navigator,
    viewModel: AddonViewModel,
    onChangeAddon: (Addon) -> Unit
) {

    // remember has no key, so the list is taken from the addon at first composition and kept on
    // recomposition even if a different addon is passed in.
    val images = remember {
        addon.images?.values?.toList()
    }
    val scope = rememberCoroutineScope()
    // Null stands both for "not stored as favorite" and for "flow has not emitted yet", so the
    // button starts white and taps insert until the first emission arrives.
    val favoriteAddon by
        viewModel.getFavorite(addon.id.toString()).collectAsState(initial = null)
    // The pager starts on page 0; the same state drives the indicator and the auto-advance loop
    // below.
    val pagerState = rememberPagerState()

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // zIndex 10 makes this row draw above the pager, which is declared later in the same Box.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .zIndex(10f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            RoundedButton(
                icon = R.drawable.ic_back,
                description = "back",
                modifier = Modifier.size(45.dp),
                color = white,
                onClick = {
                    navigator.pop()
                }
            )
            // The weighted spacer pushes the help and favorite buttons to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            RoundedButton(
                icon = R.drawable.help,
                description = stringResource(R.string.help),
                modifier = Modifier.size(45.dp),
                color = white,
                onClick = {
                    navigator.push(HelpScreen(false))
                }
            )
            Spacer(modifier = Modifier.width(10.dp))
            RoundedButton(
                icon = R.drawable.ic_favorite,
                description = stringResource(R.string.favorite),
                modifier = Modifier
                    .size(45.dp)
                    .padding(top = 2.dp),
                color = if (favoriteAddon == null) white else red,
                onClick = {
                    when (favoriteAddon) {
                        null -> {
                            insertFavorite(
                                viewModel = viewModel,
                                scope = scope,
                                addon = addon,
                                onChangeAddon = onChangeAddon
                            )
                        }

                        else -> {
                            deleteFavorite(
                                viewModel = viewModel,
                                scope = scope,
                                addon = addon,
                                onChangeAddon = onChangeAddon
                            )
                        }
                    }
                }
            )
        }
        // With null images neither indicator nor pager is shown; an empty list gives a pager with
        // zero pages.
        images?.let { list ->
            if (list.size > 1)
                HorizontalPagerIndicator(
                    pageCount = list.size,
                    pagerState = pagerState,
                    modifier = Modifier
                        .padding(16.dp)
                        .zIndex(10f)
                )

            HorizontalPager(
                state = pagerState,
                pageCount = list.size,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(250.dp)
            ) { page ->
                ImageItem(image = list[page])
            }
        }
    }
    // The key is a constant, so the loop starts once and runs until the header leaves composition,
    // which cancels the delay.
    LaunchedEffect(
    key1 = false
    ) {
        // Advance to the next image every 10 seconds, wrapping around to the first one
        while (true) {
            delay(10000L)
            pagerState.animateScrollToPage(
                page = pagerState.currentPage.plus(1).let {
                    // With 3 images lastIndex is 2; from page 2 the target 3 exceeds it and wraps
                    // to 0. With null images the fallback 0 makes every target 0.
                    if (it > (images?.lastIndex ?: 0)) 0 else it
                }
            )
        }
    }
}


@Composable
@OptIn(ExperimentalFoundationApi::class)
fun BoxScope.HorizontalPagerIndicator(
    pageCount: Int,
    pagerState: PagerState,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // One dot per page; only the dot for currentPage is light gray, the rest are translucent
        // dark gray.
        repeat(pageCount) {
            val color =
                if (pagerState.currentPage == it) Color.LightGray else Color.DarkGray.copy(alpha = 0.5f)
            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .clip(CircleShape)
                    .background(color)
                    .size(8.dp)
            )
        }
    }
}


/**
 * The stored favorite is inserted before the request starts, so it stays even if the statistics
 * call fails; only the displayed count then keeps its old value.
 */
private fun insertFavorite(
    viewModel: AddonViewModel,
    addon: Addon,
    scope: CoroutineScope,
    onChangeAddon: (Addon) -> Unit,
) {
    viewModel.insertFavorite(addon.id.toString())
    scope.launch {
        // postStatistics suspends inside the composable's scope, so leaving the screen cancels the
        // request and onChangeAddon is not called.
        when (val result = viewModel.postStatistics(
            addon.id.toString(),
            "favorites",
            "increment"
        )) {
            is ApiError -> {
                Log.e("postStat", result.message.toString())
            }

            is ApiException -> {
                Log.e("postStat", result.e.message.toString())
            }

            is ApiSuccess -> {
                Log.e("postStat", result.data.toString())
                // If the addon has no stat yet, a new Stat is built with only the favorites count
                // set; other stat fields of an existing stat are kept.
                onChangeAddon(
                    addon.copy(stat = addon.stat?.copy(favorites = result.data.favorites)
                        ?: Stat(favorites = result.data.favorites)))
            }
        }
    }
}

/**
 * Mirrors insertFavorite, deleting the stored favorite first and then sending a decrement.
 */
private fun deleteFavorite(
    viewModel: AddonViewModel,
    addon: Addon,
    scope: CoroutineScope,
    onChangeAddon: (Addon) -> Unit,
) {
    viewModel.deleteFavorite(addon.id.toString())
    scope.launch {
        when (val result = viewModel.postStatistics(
            addon.id.toString(),
            "favorites",
            "decrement"
        )) {
            is ApiError -> {
                Log.e("postStat", result.message.toString())
            }

            is ApiException -> {
                Log.e("postStat", result.e.message.toString())
            }

            is ApiSuccess -> {
                Log.e("postStat", result.data.toString())
                // The server's count replaces the local one rather than being subtracted locally,
                // so repeated taps show whatever the endpoint returns.
                onChangeAddon(addon.copy(stat = addon.stat?.copy(favorites = result.data.favorites)
                    ?: Stat(favorites = result.data.favorites)))
            }
        }
    }
}
