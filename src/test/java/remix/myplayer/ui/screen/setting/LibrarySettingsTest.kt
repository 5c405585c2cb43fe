/*
 * Robolectric UI tests for the library settings and how they reach the home screen: which tabs are
 * turned off, the tab order, and the minimum file size. Setup resets the player, seeds a 3-second
 * and a 15-second song, selects Genres, and opens Settings and then Library. Each test changes
 * settings there, goes back twice to the home screen, and checks the tabs shown, the stored
 * AppPreferences, or the songs listed.
 */
package remix.myplayer.ui.screen.setting

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remix.myplayer.click
import remix.myplayer.addWavSong
import remix.myplayer.resetPlayer
import remix.myplayer.data.prefs.AppPreferences
import remix.myplayer.launchApp
import remix.myplayer.shown
import remix.myplayer.texts
import remix.myplayer.turnGenresOffAndMovePlaylistsFirst
import remix.myplayer.ui.activity.ComposeActivity
import remix.myplayer.waitForText

@RunWith(RobolectricTestRunner::class)
class LibrarySettingsTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<ComposeActivity>
    private val tabs = listOf("Songs", "Folders", "Albums", "Artists", "Genres", "Playlists")

    @Before
    fun openLibrarySettings() {
        resetPlayer()
        addWavSong("Short", "Ann", "Light", seconds = 3.0)
        addWavSong("Long", "Ann", "Light", seconds = 15.0)
        scenario = rule.launchApp()
        // Genres is selected before opening settings, so the test can check what happens when the
        // selected tab is turned off.
        rule.click("Genres")
        rule.shown(hasContentDescription("Settings")).performClick()
        rule.click("Library")
    }

    private fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }.also { rule.waitForIdle() }

    /** The home screen's tabs, in their order. */
    private fun homeTabs() = rule.texts().filter { it in tabs }

    @Test
    fun tabsTurnedOffAndMovedShowSoOnTheHomeScreenAndTheSelectedTabStaysAShownOne() {
        // The shared helper turns Genres off and moves Playlists to the front.
        rule.turnGenresOffAndMovePlaylistsFirst()
        back()
        // Two backs leave Library and then Settings, returning to the home screen.
        back()
        assertEquals(listOf("Playlists", "Songs", "Folders", "Albums", "Artists"), homeTabs())
        // Genres was selected: now the first tab shown is.
        assertEquals(5, AppPreferences(RuntimeEnvironment.getApplication()).library)
        // The stored order starts with tag 5, the same value the selected library holds above.
        assertEquals(listOf(5, 0, 1, 2, 3, 4), AppPreferences(RuntimeEnvironment.getApplication()).libraries.map { it.tag })
    }

    @Test
    fun turningEveryTabOffKeepsTheTabs() {
        rule.click("Library tabs")
        // Each click turns a tab off, until all six are off.
        for (tab in tabs) rule.click(tab)
        rule.click("OK")
        back()
        back()
        // With every tab off, all six tabs still show in their default order.
        assertEquals(tabs, homeTabs())
    }

    @Test
    fun theMinimumFileSizeLeavesOutSmallerSongs() {
        rule.click("Minimum file size")
        // The test expects the 3-second file to fall under 1MB and the 15-second one to exceed it.
        rule.click("1MB")
        rule.waitForText("1MB")
        back()
        back()
        rule.click("Songs")
        // The songs list is filtered again asynchronously, so the test polls until only Long
        // remains.
        rule.waitUntil(5_000) { rule.texts().let { "Long" in it && "Short" !in it } }
    }
}
