package remix.myplayer

import androidx.activity.compose.ComposeHost
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import remix.myplayer.data.FakeMediaStore
import remix.myplayer.ui.activity.ComposeActivity
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @Test
    fun homeScreenShowsTabs() {
        val texts = startActivityScene().texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Songs", "Folders", "Albums", "Artists", "Genres", "Playlists")))
    }

    @Test
    fun selectedTabIsKeptInSettings() {
        startActivityScene().run { click("Artists"); settle(60) }
        // A new start opens on the tab chosen before.
        val selected = startActivityScene().nodes().filter { it.config.getOrNull(SemanticsProperties.Selected) == true }
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertEquals(listOf("Artists"), selected)
    }

    @Test
    fun returningToTheScreenReloadsTheLibrary() {
        FakeMediaStore.install()
        val controller = Robolectric.buildActivity(ComposeActivity::class.java).setup()
        FakeMediaStore.add("Storm", "Bo", 2, "Weather", 20, "Rock", "/music/rock/storm.mp3")
        controller.pause().resume()
        val scene = ComposeHost.sceneOf(controller.get())!!.also { it.settle() }
        assertTrue(scene.texts().toString(), scene.texts().contains("Storm"))
    }
}
