/*
 * Robolectric UI tests for each home library tab: the rows it lists, its empty state, the kept
 * grid or list choice, and the fast scrollbar. Each test installs FakeMediaStore and clears
 * AppDatabase.instance, seeds the store, and then starts the app. The tab helper launches a fresh
 * activity for each tab and closes it afterwards, so a test can start the app several times.
 * dragScrollbar drives touch input on whichever scrollable node is shown.
 */
package remix.myplayer.ui.screen.library

import database.DatabaseBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remix.myplayer.click
import remix.myplayer.data.FakeMediaStore
import remix.myplayer.data.db.room.AppDatabase
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.isShown
import remix.myplayer.launchApp
import remix.myplayer.shown
import remix.myplayer.texts
import remix.myplayer.waitForText

@RunWith(RobolectricTestRunner::class)
class LibraryTabsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun installMediaStore() {
        FakeMediaStore.install()
        // The app's database of an earlier test is not this test's.
        AppDatabase.instance = null
    }

    private fun seed() {
        // Both songs lie under /music/jazz, which gives the Folders tab its "jazz" row.
        FakeMediaStore.add("Morning", "Ann", 1, "Light", 10, "Jazz", "/music/jazz/morning.mp3")
        FakeMediaStore.add("Evening", "Ann", 1, "Light", 10, "Jazz", "/music/jazz/evening.mp3")
    }

    // Opens the tab on a new start and waits for its rows (or its header alone) to show.
    private fun tab(title: String, row: String): List<String> = rule.launchApp().use { rule.click(title); rule.waitForText(row); rule.texts() }

    @Test
    fun songsTabListsSongs() {
        seed()
        rule.launchApp()
        rule.waitForText("Morning")
        val texts = rule.texts()
        // "2 songs" is the songs tab's count header for the two seeded songs.
        assertTrue(texts.toString(), texts.containsAll(listOf("2 songs", "Morning", "Evening", "Ann")))
    }

    @Test
    fun albumsTabListsAlbums() {
        seed()
        val texts = tab("Albums", "Light")
        assertTrue(texts.toString(), texts.containsAll(listOf("Light", "Ann")))
    }

    @Test
    fun artistsTabListsArtists() {
        seed()
        val texts = tab("Artists", "Ann")
        assertTrue(texts.toString(), texts.containsAll(listOf("Ann", "2 songs")))
    }

    @Test
    fun genresTabListsGenres() {
        seed()
        val texts = tab("Genres", "Jazz")
        assertTrue(texts.toString(), texts.containsAll(listOf("Jazz", "2 songs")))
    }

    @Test
    fun foldersTabListsFolders() {
        seed()
        val texts = tab("Folders", "jazz")
        // The folder row shows the folder's name together with its full path.
        assertTrue(texts.toString(), texts.containsAll(listOf("jazz", "/music/jazz", "2 songs")))
    }

    @Test
    fun playlistsTabListsPlaylists() {
        seed()
        // The playlist is written through a separately built database before launch, while
        // AppDatabase.instance is still null.
        runBlocking { DatabaseBuilder.build(RuntimeEnvironment.getApplication()).playListDao().insert(PlayList(0, "Road", arrayListOf(1L), 1)) }
        val texts = tab("Playlists", "Road")
        assertTrue(texts.toString(), texts.containsAll(listOf("Road", "1 song")))
    }

    @Test
    fun albumViewTypeToggleIsKeptInSettings() {
        seed()
        // Once Grid is tapped, the toggle offers "List", so waiting for "List" on the next start
        // shows that the grid was kept.
        rule.launchApp().use { rule.click("Albums"); rule.click("Grid") }
        // A new start shows the grid again: the choice is kept in the settings.
        tab("Albums", "List")
        rule.launchApp().use { rule.click("Albums"); rule.click("List") }
        // After List is chosen, the toggle offers "Grid" again on the next start.
        tab("Albums", "Grid")
    }

    @Test
    fun emptyMediaStoreGivesEmptyTabs() {
        for (title in listOf("Songs", "Albums", "Artists", "Genres", "Folders", "Playlists")) {
            // An empty tab has no rows to wait for, so the test waits for the tab's own title.
            val texts = tab(title, title)
            // No count text such as "1 song" or "2 songs" may show when the store is empty.
            assertFalse(texts.toString(), texts.any { it.endsWith(" songs") || it.endsWith(" song") })
        }
    }

    // Drags the fast scrollbar at the right edge of the shown list or grid to [progress] of its track.
    private fun dragScrollbar(progress: Float) {
        // The shown list or grid is found by the vertical scroll range it declares, not by its
        // text.
        rule.shown(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performTouchInput {
            // The thumb is taken as 48dp tall, so its centre travels from thumb/2 down to height
            // minus thumb/2.
            val thumb = 48.dp.toPx()
            // The drag starts 4px inside the right edge, at the top of the track.
            down(Offset(width - 4f, 1f))
            // Ten steps reach thumb/2 + (height − thumb) × progress. At progress 0.5 the last step
            // ends at the middle of the track.
            repeat(10) { moveTo(Offset(width - 4f, thumb / 2 + (height - thumb) * progress * (it + 1) / 10)) }
            up()
        }
        rule.waitForIdle()
    }

    @Test
    fun theScrollbarJumpsToTheItemAtTheDraggedPlace() {
        // Each of the 40 songs has its own album, Album 00 to Album 39, so the albums grid has 20
        // rows of two.
        for (i in 0 until 40) FakeMediaStore.add("Song %02d".format(i), "Ann", 1, "Album %02d".format(i), i + 1L, "Jazz", "/music/jazz/$i.mp3")
        rule.launchApp()
        rule.waitForText("Song 00")
        // 40 songs: the place of item 20.95 shows item 20 nearly scrolled off the top, item 19 no more.
        dragScrollbar(20.95f / 40)
        assertTrue(rule.isShown("Song 21") && !rule.isShown("Song 19"))
        // 20 rows of two albums: the place of row 10.95 shows the row of albums 20 and 21 at the top.
        rule.click("Albums")
        rule.click("Grid")
        rule.waitForText("Album 00")
        dragScrollbar(10.95f / 20)
        // Row 10.95 is the row of albums 20 and 21 nearly scrolled off, so Album 22 shows and
        // Album 19 does not.
        assertTrue(rule.isShown("Album 22") && !rule.isShown("Album 19"))
    }
}
