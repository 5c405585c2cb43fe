package remix.myplayer

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
}
