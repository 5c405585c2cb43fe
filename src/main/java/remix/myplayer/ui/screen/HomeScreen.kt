/*
 * Builds the home screen from the settings: the enabled libraries set both the tabs and the
 * pager's pages, and the saved page is where the pager starts. Selection state from the detail
 * view model decides whether the multi-select bar covers the tab row. Tab clicks scroll the pager,
 * and the pager's current page in turn sets the highlighted tab. Toolbar items from ToolbarActions
 * sit after the tabs, and the library view model is cleared every time the screen resumes.
 */
package remix.myplayer.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import app.ui.callbacks.ItemCallbackAction
import app.ui.callbacks.ItemContentLambda
import toolbar.ToolbarActions
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.callbacks.ViewModelClearAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import remix.myplayer.R
import remix.myplayer.ui.widget.app.MiniPlayerBar
import remix.myplayer.ui.widget.app.AppPager
import remix.myplayer.ui.screen.detail.MultiSelectBar
import remix.myplayer.viewmodel.MultiSelectState
import remix.myplayer.viewmodel.detailViewModel
import remix.myplayer.viewmodel.libraryViewModel
import remix.myplayer.viewmodel.settingsViewModel
import ui.theme.LocalAppTheme

/** Home: a tab row and a page for each enabled library, with the mini player bar below. */
@Composable
fun HomeScreen() {
    val settingsViewModel = settingsViewModel()
    val libraryViewModel = libraryViewModel()
    // Each return to the screen reloads the library: the device's media may have changed meanwhile.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { ViewModelClearAction(libraryViewModel, 0).invoke() }
    val settings by settingsViewModel.state.collectAsStateWithLifecycle()
    // The same list orders both the tabs and the pages; each entry's tag picks its title, so a tag
    // must be an index into library_tabs.
    val libraries = settings.data.libraries
    // Other tabs start the pager anew, on the selected tab.
    val pagerState = key(libraries) { rememberPagerState(settings.data.page) { libraries.size } }
    val scope = rememberCoroutineScope()
    // Indexed by library tag, not by tab position.
    val titles = LocalContext.current.resources.getStringArray(R.array.library_tabs)
    // "Scroll to the current song" requests for the songs page.
    val scrollEvents = remember { MutableSharedFlow<Unit>(extraBufferCapacity = 1) }

    // Shared with the detail screens; its where field tells which screen owns the selection.
    val selection by detailViewModel().state.collectAsStateWithLifecycle()

    val colors = LocalAppTheme.current
    Column(Modifier.fillMaxSize().background(colors.screenBackground)) {
        // While a tab's items are selected, the selection bar is over the tabs.
        if (!selection.isNone() && selection.where != MultiSelectState.Where.Detail) MultiSelectBar(selection, null)
        // The tabs, and at their end the toolbar's entry to the settings.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The selected tab follows the pager's current page, so swipes and taps both move the
            // indicator.
            ScrollableTabRow(pagerState.currentPage, Modifier.weight(1f), colors.screenBackground, colors.textColor, 0.dp) {
                libraries.forEachIndexed { index, library ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                        text = { Text(titles[library.tag]) },
                    )
                }
            }
            // One icon button for each remembered toolbar item, tinted with the theme's icon
            // color.
            for (item in ToolbarActions.rememberActions(currentComposer)) {
                IconButton(ItemCallbackAction(item, 2)::invoke, colors = IconButtonDefaults.iconButtonColors(contentColor = colors.iconColor)) {
                    ItemContentLambda(item, 2).invoke(currentComposer, 0)
                }
            }
        }
        // Shares pagerState with the tab row and takes scrollEvents; its weight fills the space
        // between the tabs and the mini player bar.
        AppPager(Modifier.weight(1f), libraries, pagerState, scrollEvents, settingsViewModel)
        // Last in the column, so it stays at the bottom under the pager.
        MiniPlayerBar()
    }
}
