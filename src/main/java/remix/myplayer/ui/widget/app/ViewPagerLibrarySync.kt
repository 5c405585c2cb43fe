/*
 * Maps the pager's current page to a settings selection. An out-of-range page, including any page
 * when the list is empty, leaves the view model untouched.
 */
package remix.myplayer.ui.widget.app

import androidx.compose.foundation.pager.PagerState
import remix.myplayer.data.model.misc.Library
import remix.myplayer.viewmodel.settings.SettingsViewModel

/**
 * 把当前页对应的 Library（若存在）交给 vm。
 */
internal suspend fun syncSelectedLibrary(
    libraries: List<Library>,
    pagerState: PagerState,
    vm: SettingsViewModel
) {
    libraries.getOrNull(pagerState.currentPage)?.let { vm.selectLibrary(it) }
}
