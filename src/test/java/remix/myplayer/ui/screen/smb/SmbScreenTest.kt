package remix.myplayer.ui.screen.smb

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import database.DatabaseBuilder
import kotlinx.coroutines.runBlocking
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
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import remix.myplayer.DetachingShadowParcelFileDescriptor
import remix.myplayer.PacedShadowAudioTrack
import remix.myplayer.SambaServer
import remix.myplayer.click
import remix.myplayer.submitForm
import remix.myplayer.data.db.room.AppDatabase
import remix.myplayer.launchApp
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
@Config(shadows = [PacedShadowAudioTrack::class, DetachingShadowParcelFileDescriptor::class], instrumentedPackages = ["androidx.media3"])
class SmbScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<ComposeActivity>
    private lateinit var service: ServiceController<MusicService>
    private lateinit var server: SambaServer
    private var port = 0

    /** Samba shares a folder with two songs and a note on this machine. */
    @Before
    fun startServer() {
        val root = File(RuntimeEnvironment.getApplication().cacheDir, "samba").apply { deleteRecursively() }
        val share = File(root, "share")
        writeWav(File(share, "album/One.wav"), 2.0)
        writeWav(File(share, "album/Two.wav"), 2.0)
        // Two.wav's tags name it.
        AudioFileIO.read(File(share, "album/Two.wav")).run {
            tagOrCreateAndSetDefault.setField(FieldKey.TITLE, "Second")
            tag.setField(FieldKey.ARTIST, "Bo")
            commit()
        }
        File(share, "album/notes.txt").writeText("not a song")
        server = SambaServer(share)
        port = server.port
        resetPlayer()
        AppDatabase.instance = DatabaseBuilder.build(RuntimeEnvironment.getApplication())
        scenario = rule.launchApp()
        service = startServices()
        // The share is saved through its form.
        rule.shown(hasContentDescription("SMB shares")).performClick()
        rule.shown(hasContentDescription("Add")).performClick()
        rule.submitForm(listOf("Home", "", "ann", "secret", "smb://127.0.0.1:$port", "music"))
        rule.waitForText("Home")
    }

    @After
    fun stop() {
        service.destroy()
        server.close()
    }

    private fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }.also { rule.waitForIdle() }

    @Test
    fun aFolderOpensBackGoesUpAndATappedFilePlays() {
        rule.click("Home")
        rule.waitForText("album")
        rule.click("album")
        // The rows show the files' names, then the tags read from them.
        rule.waitForText("Second")
        assertTrue("One.wav" in rule.texts())
        assertFalse("notes.txt" in rule.texts())
        val url = "smb://ann:secret@127.0.0.1:$port/music/album/Two.wav"
        assertEquals("Bo", runBlocking { AppDatabase.instance!!.metaDataCacheDao().select(url) }?.artist)
        back()
        rule.waitForText("album")
        assertFalse("One.wav" in rule.texts())
        rule.click("album")
        rule.waitForText("Second")
        rule.click("Second")
        val state = PlaybackStateHolder.playbackState
        assertTrue(runPlayer { state.value.isPlaying })
        assertEquals("Second" to "Bo", state.value.song.title to state.value.song.artist)
        // From the share's first folder, back goes to the saved shares, and then home, where the mini bar
        // shows the song.
        back()
        back()
        rule.waitForText("smb://127.0.0.1:${port}/music")
        back()
        rule.waitForText("Second")
        rule.onNode(hasContentDescription("PlayPause")).assertExists()
    }
}
