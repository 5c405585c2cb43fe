/*
 * Wraps content in MaterialTheme and runs the wrapper with the caller's composer; changed is not
 * used, and content is always called with 0.
 */
package remix.myplayer.viewmodel

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui.lambda.ComposableLambda

/** Runs [content] inside the Material theme. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun SettingsTheme(content: ComposableLambda, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = { MaterialTheme { content.invoke(currentComposer, 0) } }
    (body as Any as (Composer, Int) -> Unit)(composer, 0)
}
