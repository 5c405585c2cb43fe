package remix.myplayer

import androidx.activity.compose.ComposeHost
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import remix.myplayer.ui.activity.ComposeActivity

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @Test
    fun homeScreenShowsTabs() {
        val activity = Robolectric.buildActivity(ComposeActivity::class.java).setup().get()
        val scene = ComposeHost.sceneOf(activity)!!
        scene.render(0)
        val texts = scene.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.toString(), texts.contains("home"))
    }
}
