package remix.myplayer.viewmodel

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import app.ui.lambda.ComposableLambda

/** Runs [content] inside the Material theme. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun SettingsTheme(content: ComposableLambda, composer: m_2, changed: Int) {
    val body: @Composable () -> Unit = { MaterialTheme { content.invoke(r_2(currentComposer), 0) } }
    (body as Any as (Composer, Int) -> Unit)((composer as r_2).composer, 0)
}
