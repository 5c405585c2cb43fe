package remix.myplayer.ui.screen.webdav

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import database.DatabaseBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import remix.myplayer.PacedShadowAudioTrack
import remix.myplayer.WebDavServer
import remix.myplayer.click
import remix.myplayer.submitForm
import remix.myplayer.data.db.room.AppDatabase
import remix.myplayer.launchApp
import remix.myplayer.pressLong
import remix.myplayer.service.MusicServiceHolder
import remix.myplayer.resetPlayer
import remix.myplayer.runPlayer
import remix.myplayer.service.MusicService
import remix.myplayer.service.playback.PlaybackStateHolder
import remix.myplayer.shown
import remix.myplayer.startServices
import remix.myplayer.texts
import remix.myplayer.ui.activity.ComposeActivity
import remix.myplayer.waitForText
import remix.myplayer.writeWav
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedShadowAudioTrack::class], instrumentedPackages = ["androidx.media3"])
class WebDavScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<ComposeActivity>
    private lateinit var service: ServiceController<MusicService>
    private lateinit var server: WebDavServer

    /** rclone serves a folder with two songs and a note over WebDAV on this machine. */
    @Before
    fun startServer() {
        val root = File(RuntimeEnvironment.getApplication().cacheDir, "webdav").apply { deleteRecursively() }
        writeWav(File(root, "album/One.wav"), 2.0)
        writeWav(File(root, "album/Two.wav"), 2.0)
        File(root, "album/notes.txt").writeText("not a song")
        server = WebDavServer(root)
        val port = server.port
        resetPlayer()
        AppDatabase.instance = DatabaseBuilder.build(RuntimeEnvironment.getApplication())
        scenario = rule.launchApp()
        service = startServices()
        // The server is saved through its form.
        rule.shown(hasContentDescription("WebDAV servers")).performClick()
        rule.shown(hasContentDescription("Add")).performClick()
        rule.submitForm(listOf("Cloud", "ann", "secret", "http://127.0.0.1:$port/"))
        rule.waitForText("Cloud")
    }

    @After
    fun stop() {
        service.destroy()
        server.close()
    }

    private fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }.also { rule.waitForIdle() }

    @Test
    fun aFolderOpensBackGoesUpAndATappedFilePlays() {
        rule.click("Cloud")
        rule.waitForText("album")
        rule.click("album")
        rule.waitForText("Two.wav")
        assertFalse("notes.txt" in rule.texts())
        back()
        rule.waitForText("album")
        assertFalse("One.wav" in rule.texts())
        rule.click("album")
        rule.waitForText("Two.wav")
        rule.click("Two.wav")
        val state = PlaybackStateHolder.playbackState
        assertTrue(runPlayer { state.value.isPlaying })
        assertEquals("Two", state.value.song.title)
        // Home, the mini bar shows the song.
        repeat(3) { back() }
        rule.waitForText("Two")
        rule.onNode(hasContentDescription("PlayPause")).assertExists()
    }

    @Test
    fun selectedFilesGoToThePlayQueue() {
        rule.click("Cloud")
        rule.waitForText("album")
        rule.click("album")
        rule.waitForText("Two.wav")
        rule.pressLong("One.wav")
        rule.click("Two.wav")
        rule.waitForText("2 selected")
        rule.shown(hasContentDescription("Actions")).performClick()
        rule.click("Add to play queue")
        assertTrue(runPlayer { MusicServiceHolder.service!!.playback.getSongs().size == 2 })
        assertEquals(listOf("One", "Two"), MusicServiceHolder.service!!.playback.getSongs().map { it.title })
        assertFalse("2 selected" in rule.texts())
    }
}
