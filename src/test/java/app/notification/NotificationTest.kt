package app.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import remix.myplayer.PacedShadowAudioTrack
import remix.myplayer.R
import remix.myplayer.addWavSong
import remix.myplayer.click
import remix.myplayer.launchApp
import remix.myplayer.resetPlayer
import remix.myplayer.runPlayer
import remix.myplayer.service.MusicService
import remix.myplayer.service.MusicServiceHolder
import remix.myplayer.service.playback.PlaybackStateHolder
import remix.myplayer.startServices
import remix.myplayer.waitForText

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedShadowAudioTrack::class], instrumentedPackages = ["androidx.media3"])
class NotificationTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private var service: ServiceController<MusicService>? = null
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val state get() = PlaybackStateHolder.playbackState.value
    private val shown: Notification? get() = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(NotificationBase.ID)

    @Before
    fun seed() {
        resetPlayer()
        addWavSong("Morning", "Ann", "Light")
        addWavSong("Evening", "Ann", "Light")
    }

    @After
    fun stop() {
        service?.destroy()
    }

    private fun play(custom: Boolean) {
        context.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit().putBoolean("notify_style", custom).commit()
        rule.launchApp()
        service = startServices()
        rule.waitForText("Morning")
        rule.click("Morning")
        assertTrue(runPlayer { state.isPlaying && shown != null })
    }

    private fun title() = shown!!.extras.getCharSequence(Notification.EXTRA_TITLE).toString()

    @Test
    fun mediaStyleNotificationFollowsTheSongAndItsButtonsActOnThePlayer() {
        play(custom = false)
        assertEquals("Morning", title())
        assertEquals(listOf("Previous", "Play", "Next", "Like"), shown!!.actions.map { it.title.toString() })
        shown!!.actions[2].actionIntent.send()
        assertTrue(runPlayer { state.song.title == "Evening" && title() == "Evening" })
        shown!!.actions[0].actionIntent.send()
        assertTrue(runPlayer { state.song.title == "Morning" })
        shown!!.actions[1].actionIntent.send()
        assertTrue(runPlayer { !state.isPlaying })
        // The like button marks the song, and the notification offers to take the mark off.
        shown!!.actions[3].actionIntent.send()
        assertTrue(runPlayer { shown!!.actions[3].title == "Liked" })
        assertTrue(MusicServiceHolder.service!!.lovedSongs.isLoved())
        shown!!.deleteIntent.send()
        assertTrue(runPlayer { shown == null })
        // The setting turned to the custom notification shows that one.
        context.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit().putBoolean("notify_style", true).commit()
        assertTrue(runPlayer { shown?.bigContentView != null })
    }

    @Test
    fun customNotificationShowsTheSongAndItsButtonsActOnThePlayer() {
        play(custom = true)
        val views = shown!!.bigContentView.apply(context, FrameLayout(context))
        assertEquals("Morning", views.findViewById<TextView>(R.id.notify_title)!!.text.toString())
        assertEquals("Ann - Light", views.findViewById<TextView>(R.id.notify_text)!!.text.toString())
        views.findViewById<android.view.View>(R.id.notify_next)!!.performClick()
        assertTrue(runPlayer { state.song.title == "Evening" })
        views.findViewById<android.view.View>(R.id.notify_play)!!.performClick()
        assertTrue(runPlayer { !state.isPlaying })
        views.findViewById<android.view.View>(R.id.notify_like)!!.performClick()
        assertTrue(runPlayer { MusicServiceHolder.service!!.lovedSongs.isLoved() })
        // With the floating lyrics closed, the lock button turns them on.
        views.findViewById<android.view.View>(R.id.notify_lock)!!.performClick()
        assertTrue(runPlayer { MusicServiceHolder.service!!.lyricManager.prefs.desktopLyric })
        views.findViewById<android.view.View>(R.id.notify_close)!!.performClick()
        assertTrue(runPlayer { shown == null })
        assertFalse(state.isPlaying)
    }
}
