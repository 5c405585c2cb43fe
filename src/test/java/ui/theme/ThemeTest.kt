package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r_2
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.ui.lambda.ComposableLambda
import common.ProvideTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remix.myplayer.data.prefs.AppPreferences
import remix.myplayer.data.prefs.DisplayPreferences

@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    @Test
    fun darkModeOnProvidesStoredDarkVariant() {
        val context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences("Setting", 0).edit().putString("theme_mode", "always_on")
            .putString("dark_theme", "black").putInt("primary_color", 0xFFEEEEEE.toInt()).commit()
        val holder = ThemeStateHolder(DisplayPreferences(context, AppPreferences(context)))
        var colors: ThemeColors? = null
        val content: @Composable () -> Unit = { colors = ThemeColors.current }
        ImageComposeScene(10, 10) {
            CompositionLocalProvider(LocalContext provides context) {
                ProvideTheme(holder.theme, ComposableLambda(content), r_2(currentComposer), 0)
            }
        }.close()
        assertEquals("black", colors!!.theme.theme)
        assertTrue(colors!!.isPrimaryLight)
        assertEquals(Color.Black, colors!!.popupBackground())
    }
}
