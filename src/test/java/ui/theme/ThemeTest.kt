/*
 * Checks under Robolectric that stored preferences with theme_mode "always_off" and dark_theme
 * "black" produce the light theme. The preferences are written first, then the activity composes
 * two nested ThemeContentLambda layers. The innermost content records ThemeColors.current and
 * shows its theme name. Once the UI is idle, the shown text and the recorded colours are compared.
 */
package ui.theme

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.ui.lambda.ComposableLambda
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remix.myplayer.launchApp
import remix.myplayer.texts

@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun storedSettingsGiveTheLightTheme() {
        // commit writes synchronously, so the values are stored before launchApp composes
        // anything.
        RuntimeEnvironment.getApplication().getSharedPreferences("Setting", 0).edit()
            .putString("theme_mode", "always_off").putString("dark_theme", "black")
            .putInt("primary_color", 0xFFEEEEEE.toInt()).commit()
        var colors: ThemeColors? = null
        val box: @Composable BoxScope.() -> Unit = { colors = ThemeColors.current; Text(colors!!.theme.theme) }
        val app: @Composable () -> Unit = { ThemeContentLambda(ComposableLambda(box), 4).invoke(currentComposer, 0) }
        rule.launchApp().onActivity { it.setContent { ThemeContentLambda(ComposableLambda(app), 3).invoke(currentComposer, 0) } }
        // Waiting for idle lets the composition run, so colors is set and texts() finds the Text.
        rule.waitForIdle()
        assertEquals(listOf("light"), rule.texts())
        // Light primary: black content; the light theme's background resource.
        assertEquals(true, colors!!.isPrimaryLight)
        assertEquals(Color.White, colors!!.screenBackground)
    }
}
