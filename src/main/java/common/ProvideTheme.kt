package common

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.graphics.C
import androidx.compose.ui.platform.LocalContext
import app.ui.lambda.ComposableLambda
import ui.theme.AppTheme
import ui.theme.themeState

/** Runs [content] with [theme] as the current theme ([themeState]). */
@OptIn(InternalComposeApi::class)
@Suppress("UNUSED_PARAMETER")
fun ProvideTheme(theme: AppTheme, content: ComposableLambda, composer: m_2, changed: Int) {
    val c = (composer as r_2).composer
    c.startProvider(themeState provides theme)
    content.invoke(composer, 0)
    c.endProvider()
}

/** The colour resource [id] as a packed colour. */
@OptIn(InternalComposeApi::class)
fun themeColor(composer: m_2, id: Int): Long =
    C.c((composer as r_2).composer.consume(LocalContext).getColor(id))
