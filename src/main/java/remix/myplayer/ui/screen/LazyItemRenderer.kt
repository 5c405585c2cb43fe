/*
 * Holds two reusable lazy-list item lambdas, each rendering a SectionTitle from a fixed integer
 * id.
 */
package remix.myplayer.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object LazyItemRenderer {
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(2131755786)
    }

    val footerItem: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(2131755705)
    }
}
