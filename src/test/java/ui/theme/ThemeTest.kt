package ui.theme

import androidx.activity.compose.ComposeHost
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.ui.lambda.ComposableLambda
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remix.myplayer.ui.activity.ComposeActivity

@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    @Test
    fun storedSettingsGiveTheLightTheme() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Setting", 0).edit()
            .putString("theme_mode", "always_off").putString("dark_theme", "black")
            .putInt("primary_color", 0xFFEEEEEE.toInt()).commit()
        val activity = Robolectric.buildActivity(ComposeActivity::class.java).setup().get()
        var colors: ThemeColors? = null
        val box: @Composable BoxScope.() -> Unit = { colors = ThemeColors.current; Text(colors!!.theme.theme) }
        val app: @Composable () -> Unit = { ThemeContentLambda(ComposableLambda(box), 4).invoke(r_2(currentComposer), 0) }
        activity.setContent { ThemeContentLambda(ComposableLambda(app), 3).invoke(r_2(currentComposer), 0) }
        val scene = ComposeHost.sceneOf(activity)!!
        scene.render(0)
        val texts = scene.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertEquals(listOf("light"), texts)
        // Light primary: black content; the light theme's background resource.
        assertEquals(true, colors!!.isPrimaryLight)
        assertEquals(Color.White, colors!!.screenBackground)
    }
}
