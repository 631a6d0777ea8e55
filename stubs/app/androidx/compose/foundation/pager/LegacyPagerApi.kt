// Stand-in for the foundation 1.4 pager calls that ImageHeader and HelpScreenContent make
// (rememberPagerState() without pageCount, HorizontalPager(pageCount = n, ...)): the 1.7 pager
// that the build uses no longer has them, so they hand on to it.
package androidx.compose.foundation.pager

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private class LegacyPagerState(
    initialPage: Int,
    initialPageOffsetFraction: Float,
) : PagerState(initialPage, initialPageOffsetFraction) {
    var legacyPageCount by mutableIntStateOf(0)
    override val pageCount: Int get() = legacyPageCount

    companion object {
        val Saver = listSaver<LegacyPagerState, Any>(
            save = { listOf(it.currentPage, it.currentPageOffsetFraction, it.legacyPageCount) },
            restore = { LegacyPagerState(it[0] as Int, it[1] as Float).apply { legacyPageCount = it[2] as Int } },
        )
    }
}

@Composable
fun rememberPagerState(initialPage: Int = 0, initialPageOffsetFraction: Float = 0f): PagerState =
    rememberSaveable(saver = LegacyPagerState.Saver) { LegacyPagerState(initialPage, initialPageOffsetFraction) }

@Composable
fun HorizontalPager(
    pageCount: Int,
    modifier: Modifier = Modifier,
    state: PagerState = rememberPagerState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSpacing: Dp = 0.dp,
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    key: ((index: Int) -> Any)? = null,
    pageContent: @Composable (page: Int) -> Unit,
) {
    // A PagerState not made by this file's rememberPagerState keeps its own count, and pageCount
    // is then ignored. In foundation 1.4, pageCount always set the count, and 1.4 parameters such
    // as pageSize and flingBehavior are absent here.
    if (state is LegacyPagerState && state.legacyPageCount != pageCount) state.legacyPageCount = pageCount
    HorizontalPager(
        state = state,
        modifier = modifier,
        contentPadding = contentPadding,
        pageSpacing = pageSpacing,
        userScrollEnabled = userScrollEnabled,
        reverseLayout = reverseLayout,
        key = key,
    ) { page -> pageContent(page) }
}
