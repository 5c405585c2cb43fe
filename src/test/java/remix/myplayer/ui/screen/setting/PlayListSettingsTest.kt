/*
 * Robolectric UI test that exports a playlist to an M3U file and imports it again under a new
 * name. Setup seeds three songs, builds the database with "Road" holding ids 3 and 1, launches the
 * app, and opens the Other settings. The answer helper replies to the app's document request with
 * a fixed file, so export writes to that file and import reads it back. The test waits for the
 * file, the naming dialog and the new database row in turn.
 */
package remix.myplayer.ui.screen.setting

import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import database.DatabaseBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remix.myplayer.addWavSong
import remix.myplayer.answerDocumentRequest
import remix.myplayer.click
import remix.myplayer.data.db.room.AppDatabase
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.launchApp
import remix.myplayer.resetPlayer
import remix.myplayer.shown
import remix.myplayer.ui.activity.ComposeActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlayListSettingsTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<ComposeActivity>
    /**
     * The lazy read happens only after setup has assigned AppDatabase.instance.
     */
    private val database by lazy { AppDatabase.instance!! }
    private val file = File(RuntimeEnvironment.getApplication().filesDir, "Road.m3u")

    @Before
    fun openOtherSettings() {
        resetPlayer()
        addWavSong("Morning", "Ann", "Light")
        addWavSong("Evening", "Ann", "Light")
        addWavSong("Storm", "Bo", "Weather")
        AppDatabase.instance = DatabaseBuilder.build(RuntimeEnvironment.getApplication())
        // The playlist is inserted before launch, so the export dialog lists "Road".
        runBlocking { database.playListDao().insert(PlayList(0, "Road", arrayListOf(3L, 1L), 1)) }
        scenario = rule.launchApp()
        rule.shown(hasContentDescription("Settings")).performClick()
        rule.click("Other")
    }

    private fun answer(action: String) = rule.answerDocumentRequest(scenario, action, file)

    @Test
    fun aPlaylistExportedAndImportedAgainHasTheSameSongs() {
        rule.click("Export a playlist")
        rule.click("Road")
        answer(Intent.ACTION_CREATE_DOCUMENT)
        // The export is written asynchronously. Three lines means the header plus one line for
        // each of the two songs.
        rule.waitUntil(5_000) { file.exists() && file.readLines().size == 3 }
        assertEquals("#EXTM3U", file.readLines()[0])
        // The file names a song that the media store does not hold: the import leaves it out.
        file.appendText("/sdcard/Music/gone.mp3\n")
        rule.click("Import a playlist")
        answer(Intent.ACTION_OPEN_DOCUMENT)
        // The app reads the file off the main thread, then asks for the name.
        rule.waitUntil(5_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // The imported playlist is named "Road again" so that it does not clash with the existing
        // "Road".
        rule.onNode(hasSetTextAction()).performTextReplacement("Road again")
        rule.click("OK")
        rule.waitUntil(5_000) { runBlocking { database.playListDao().selectByName("Road again") } != null }
        // The unknown path is dropped, and the imported playlist keeps Road's ids in order, 3 then
        // 1.
        assertEquals(listOf(3L, 1L), runBlocking { database.playListDao().selectByName("Road again") }!!.audioIds)
    }
}
