/*
 * Composer-level theme helpers. ProvideTheme runs a composable lambda with the theme provided
 * through themeState, and themeColor reads a colour resource through the composition's
 * LocalContext and packs it.
 */
package common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.C
import androidx.compose.ui.platform.LocalContext
import app.ui.lambda.ComposableLambda
import ui.theme.AppTheme
import ui.theme.themeState

/** Runs [content] with [theme] as the current theme ([themeState]). */
@OptIn(InternalComposeApi::class)
@Suppress("UNUSED_PARAMETER")
fun ProvideTheme(theme: AppTheme, content: ComposableLambda, composer: Composer, changed: Int) {
    // startProvider and endProvider must pair around content so the provided theme covers only
    // that content.
    composer.startProvider(themeState provides theme)
    content.invoke(composer, 0)
    composer.endProvider()
}

/** The colour resource [id] as a packed colour. */
@OptIn(InternalComposeApi::class)
fun themeColor(composer: Composer, id: Int): Long =
    C.c(composer.consume(LocalContext).getColor(id))
