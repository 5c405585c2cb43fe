/*
 * Robolectric UI tests for the sort menus of the home tabs and of the detail screen, and for
 * saving a playlist's custom order. Setup installs FakeMediaStore, seeds three songs, builds the
 * database and inserts the "Road" playlist before launch, so every tab and detail has data at its
 * first draw. Orders are read from the rendered texts through shownOrder, and waitUntil allows for
 * sorting to finish asynchronously.
 */
package remix.myplayer.ui.screen.detail

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import database.DatabaseBuilder
import remix.myplayer.addWavSong
import remix.myplayer.chooseFromTopBarMenu
import remix.myplayer.chooseSort
import remix.myplayer.click
import remix.myplayer.data.FakeMediaStore
import remix.myplayer.data.db.room.AppDatabase
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.dragHandle
import remix.myplayer.launchApp
import remix.myplayer.texts
import remix.myplayer.ui.activity.ComposeActivity
import remix.myplayer.waitForText

@RunWith(RobolectricTestRunner::class)
class SortMenusTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<ComposeActivity>
    private val titles = listOf("Morning", "Evening", "Storm")

    @Before
    fun start() {
        // The fake store is installed before any song is added, so the added songs go into it.
        FakeMediaStore.install()
        addWavSong("Morning", "Ann", "Light", "Jazz")
        addWavSong("Evening", "Ann", "Light", "Jazz")
        addWavSong("Storm", "Bo", "Weather", "Rock")
        // The database is assigned before launch, so the app reads the playlist inserted here.
        AppDatabase.instance = DatabaseBuilder.build(RuntimeEnvironment.getApplication())
        runBlocking { AppDatabase.instance!!.playListDao().insert(PlayList(0, "Road", arrayListOf(3L, 1L, 2L), 1)) }
        scenario = rule.launchApp()
        rule.waitForText("Morning")
    }

    /**
     * This keeps only the given names from the screen's texts, in the order they are shown. For
     * example, the texts [Songs, Storm, Ann, Morning] filtered by titles give [Storm, Morning].
     */
    private fun shownOrder(of: List<String>) = rule.texts().filter { it in of }

    @Test
    fun theSongsTabsOrderIsShownAndKeptAfterARestart() {
        rule.chooseSort("Z to A")
        // A new sort reaches the list asynchronously, so the test polls for up to five seconds
        // instead of asserting at once.
        rule.waitUntil(5_000) { shownOrder(titles) == listOf("Storm", "Morning", "Evening") }
        // Closing and launching again checks that the chosen order comes back from storage, not
        // from memory.
        scenario.close()
        rule.launchApp()
        rule.waitForText("Morning")
        assertEquals(listOf("Storm", "Morning", "Evening"), shownOrder(titles))
    }

    @Test
    fun eachTabKeepsItsOwnOrder() {
        rule.click("Folders")
        rule.chooseSort("Z to A")
        // Folder rows use the lower-case folder names.
        rule.waitUntil(5_000) { shownOrder(listOf("light", "weather")) == listOf("weather", "light") }
        rule.click("Albums")
        // The Folders sort changed nothing on Albums, which still shows A to Z.
        assertEquals(listOf("Light", "Weather"), shownOrder(listOf("Light", "Weather")))
        rule.chooseSort("By artist")
        rule.click("Playlists")
        rule.chooseSort("Newest first")
        // The Albums and Playlists sorts are only chosen here, and "Road" showing afterwards is
        // the only check made.
        rule.waitForText("Road")
    }

    @Test
    fun theDetailMenuSortsTheSongs() {
        rule.click("Albums")
        rule.click("Light")
        rule.waitForText("Shuffle play")
        rule.waitForText("Evening")
        // The album detail first lists Evening before Morning, so "Z to A" gives the reverse
        // order.
        assertEquals(listOf("Evening", "Morning"), shownOrder(titles))
        rule.chooseFromTopBarMenu("Z to A")
        rule.waitUntil(5_000) { shownOrder(titles) == listOf("Morning", "Evening") }
    }

    @Test
    fun theCustomSortMovesAPlaylistsSongAndSavesIt() {
        rule.click("Playlists")
        rule.click("Road")
        rule.waitForText("Shuffle play")
        rule.waitForText("Storm")
        // The playlist shows its stored order, ids 3, 1, 2, as Storm, Morning, Evening.
        assertEquals(listOf("Storm", "Morning", "Evening"), shownOrder(titles))
        rule.chooseFromTopBarMenu("Custom order")
        // Custom order puts one drag handle on each of the playlist's three songs, and the test
        // waits for all three to appear.
        rule.waitUntil(10_000) { rule.onAllNodes(hasContentDescription("Drag")).fetchSemanticsNodes().size == 3 }
        // The first song's handle dragged below the last.
        rule.dragHandle(0, 400f)
        // The first song moved to the end: Storm, Morning, Evening becomes Morning, Evening,
        // Storm.
        assertEquals(listOf("Morning", "Evening", "Storm"), shownOrder(titles))
        // Back leaves custom-order mode but stays on the detail, which then must show the moved
        // order.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitForText("Shuffle play")
        rule.waitUntil(5_000) { shownOrder(titles) == listOf("Morning", "Evening", "Storm") }
        // The stored ids 3, 1, 2 with the first moved last give 1, 2, 3, so the new order was
        // saved.
        assertEquals(listOf(1L, 2L, 3L), runBlocking { AppDatabase.instance!!.playListDao().selectByName("Road")!!.audioIds })
    }
}
