package remix.myplayer

import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remix.myplayer.data.FakeMediaStore

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun homeScreenShowsTabs() {
        rule.launchApp()
        val texts = rule.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Songs", "Folders", "Albums", "Artists", "Genres", "Playlists")))
    }

    @Test
    fun selectedTabIsKeptInSettings() {
        rule.launchApp().use { rule.click("Artists") }
        // A new start opens on the tab chosen before.
        rule.launchApp()
        val selected = rule.onAllNodes(isSelected()).fetchSemanticsNodes().flatMap { n -> n.config[androidx.compose.ui.semantics.SemanticsProperties.Text].map { it.text } }
        assertEquals(listOf("Artists"), selected)
    }

    @Test
    fun returningToTheScreenReloadsTheLibrary() {
        FakeMediaStore.install()
        val scenario = rule.launchApp()
        FakeMediaStore.add("Storm", "Bo", 2, "Weather", 20, "Rock", "/music/rock/storm.mp3")
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        rule.waitForText("Storm")
    }
}
