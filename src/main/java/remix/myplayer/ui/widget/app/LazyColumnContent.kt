/*
 * Exposes the lazy list body as a function object: the constructor captures what the rows need,
 * and each call on a LazyListScope registers the row items and then one trailing item, which
 * therefore always comes last.
 */
package remix.myplayer.ui.widget.app

import O7.a_2
import android.content.Context
import androidx.compose.foundation.layout.C
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.J0_2
import app.nav.B
import kotlinx.coroutines.CoroutineScope

// LazyColumn 内容：逐项渲染 columnItems，末尾再追加一项
internal class LazyColumnContent(
    private val scope: CoroutineScope,
    private val themeState: J0_2,
    private val navController: B,
    private val context: Context,
    private val horizontalPadding: Long,
    private val verticalPadding: Long,
    private val colorScheme: a_2,
    private val contentPadding: C
) : (LazyListScope) -> Unit {
    /**
     * Only contentPadding goes to the trailing item, while every other captured value is forwarded
     * to each row entry.
     */
    override fun invoke(listScope: LazyListScope) {
        listScope.items(columnItems) { entry ->
            launchLibraryEntry(
                entry, scope, themeState, navController, context, horizontalPadding, verticalPadding, colorScheme
            )
        }
        listScope.item {
            launchGridLayer(contentPadding)
        }
    }
}
