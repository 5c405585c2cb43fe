/*
 * Runs playback as an Android service. It builds ExoPlayback in onCreate and takes commands from a
 * broadcast receiver and from direct calls through MusicServiceHolder.service. It publishes the
 * song, play state, play mode, queue and progress through PlaybackStateHolder. Coroutines on its
 * main-thread scope collect that state to drive the floating lyrics and the notification, and they
 * write the queue, last song and play history through the repositories. onCreate must assign
 * playback before anything that reads it is registered. onDestroy undoes each registration and
 * saves the last song before it releases the player.
 */
package remix.myplayer.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.PlaybackException
import androidx.media3.common.y_2
import app.di.MusicServiceInjector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import android.content.SharedPreferences
import android.support.v4.media.session.MediaSessionCompat
import app.notification.NotificationBase
import app.notification.NotificationHelper
import app.notification.PlaybackNotification
import remix.myplayer.data.prefs.AppPreferences
import remix.myplayer.App
import remix.myplayer.helper.ShakeDetector
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.prefs.PlaybackPreferences
import remix.myplayer.lyric.LyricManager
import remix.myplayer.repo.HistoryRepository
import remix.myplayer.repo.SongRepository
import remix.myplayer.service.playback.ExoPlayback
import remix.myplayer.service.playback.PlaybackProgress
import remix.myplayer.service.playback.PlaybackStateHolder
import remix.myplayer.ui.activity.LockScreenActivity
import remix.myplayer.ui.nav.SnackBarEvents

/**
 * Plays the queue with ExoPlayback and does the commands of the "remix.myplayer.cmd" broadcast (extra
 * "command"): 0 plays from "position" (shuffled when "shuffle"), 1 the previous song, 2 the next, 3 play or
 * pause, 4 pause and close the notification, 6 the next play mode, 10 like or unlike the playing song, 11 lock or
 * unlock the floating lyrics, 12 show them. It keeps the queue and the last song, and prepares them when it starts again.
 */
class MusicService : Service() {
    /**
     * The component is built on first use from the App's component, so the application must be an
     * App. Every lazy dependency below reads it.
     */
    private val component by lazy { MusicServiceInjector((application as App).component).appComponent }
    val settings: PlaybackPreferences by lazy { component.playbackPreferencesProvider.get() }
    private val queueRepository: HistoryRepository by lazy { component.historyRepositoryProvider.get() }
    private val songRepository: SongRepository by lazy { component.songRepoProvider.get() }
    val lyricManager: LyricManager by lazy { component.lyricManagerProvider.get() }
    val appPreferences: AppPreferences by lazy { component.appPreferencesProvider.get() }
    /** The media session whose token the media-style notification carries. */
    val mediaSession by lazy { MediaSession(this) }
    val lovedSongs = LovedSongs()
    /**
     * This stays null until updateNotification first runs with a valid song. It is replaced when
     * its class no longer matches the style setting.
     */
    private var notification: NotificationBase? = null
    /**
     * SupervisorJob keeps one failed child from cancelling the others, and onDestroy cancels the
     * whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * One receiver is registered for both local and app broadcasts of ACTION_CMD, so commands from
     * either path reach handleCommand.
     */
    private val receiver = CommandReceiver()
    // A screen turned off while a song plays shows the lock-screen player, when the setting is on.
    private val screenOffReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // playback is assigned in onCreate before this receiver is registered, so the lateinit
            // is ready when a screen-off broadcast arrives.
            if (playback.isPlaying() && settings.lockScreen) {
                startActivity(Intent(context, LockScreenActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
    // The player's speed follows its setting.
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == "speed") playback.player.real.setPlaybackSpeed(settings.speed)
        // A change to the style setting lets updateNotification swap the notification's class.
        if (key == "notify_style") updateNotification()
    }
    val playState = PlayState()
    val notify = Notify()
    /**
     * Assigned first in onCreate; every receiver, listener and collector that reads it is
     * registered afterwards.
     */
    lateinit var playback: ExoPlayback
    var firstPrepared = true
    // The song whose play is in the history already; a new transition plays a song anew.
    private var recordedId = -1L

    override fun onCreate() {
        super.onCreate()
        // The player is built with the saved decoder and the progress reporter, and it is linked
        // to this service before any setting is applied.
        playback = ExoPlayback(this, settings.decoder, component.progressReporterProvider.get())
        playback.service = this
        // The saved mode is applied and published before any command can arrive.
        setPlayMode(settings.playMode)
        playback.player.real.setPlaybackSpeed(settings.speed)
        settings.preferences().registerOnSharedPreferenceChangeListener(preferenceListener)
        if (settings.shake) ShakeDetector.Holder.getInstance().registerSensorEventListener()
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter(ACTION_CMD))
        // RECEIVER_NOT_EXPORTED limits both context registrations to broadcasts from this app or
        // the system.
        ContextCompat.registerReceiver(this, receiver, IntentFilter(ACTION_CMD), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, screenOffReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF), ContextCompat.RECEIVER_NOT_EXPORTED)
        // From this point on, callers using MusicServiceHolder reach this instance.
        MusicServiceHolder.service = this
        // The floating lyrics: the playing song's lyrics, at its position.
        scope.launch { PlaybackStateHolder.playbackState.map { it.song }.distinctUntilChanged().collect { lyricManager.load(it, null)?.await() } }
        // The notification follows the song and whether it plays.
        scope.launch { PlaybackStateHolder.playbackState.map { it.song to it.isPlaying }.distinctUntilChanged().collect { updateNotification() } }
        // Every progress tick moves the desktop lyric to the new position and passes the current
        // play state.
        scope.launch { PlaybackStateHolder.progress.collect { lyricManager.updateDesktopLyric(it.position, playback.isPlaying()) } }
        // The saved queue is restored asynchronously, after the database and the media store have
        // been read.
        scope.launch {
            val (songs, index, position) = queueRepository.loadQueue()
            // A queue set meanwhile is not replaced.
            if (songs.isNotEmpty() && playback.player.c() == 0) {
                playback.setQueue(songs, index, position)
                PlaybackStateHolder.queue.value = songs
            }
        }
    }

    /**
     * Returns null, so clients cannot bind; they reach the service through broadcasts or
     * MusicServiceHolder.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // The holder is cleared first, so callers stop reaching the service while it tears down.
        MusicServiceHolder.service = null
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        unregisterReceiver(receiver)
        unregisterReceiver(screenOffReceiver)
        settings.preferences().unregisterOnSharedPreferenceChangeListener(preferenceListener)
        notify.clear()
        mediaSession.sessionImpl.session.release()
        // saveLastSong reads the player's song and position, so it has to run before
        // playback.release.
        saveLastSong()
        playback.release()
        // Cancelling the scope also cancels queue and history writes that are still running.
        scope.cancel()
        super.onDestroy()
    }

    /** Plays [songs] as [intent]'s command asks, after saving them as the queue. */
    fun setPlayQueue(songs: List<Song>, intent: Intent) {
        // An equal list is not set again, so the command alone acts on the existing queue.
        if (songs != playback.getSongs()) {
            // The intent's "position" is the start index, and playback starts at 0 ms.
            playback.setQueue(songs, intent.getIntExtra("position", 0), 0)
            saveQueue()
        }
        handleCommand(intent)
    }

    /**
     * Same as setPlayQueue, with the two arguments in the other order.
     */
    fun handleCommand(queue: List<Song>, intent: Intent) = setPlayQueue(queue, intent)

    /** Plays [songs] from the first. */
    fun playNow(songs: List<Song>) = setPlayQueue(songs, Intent(ACTION_CMD).putExtra("command", 0).putExtra("position", 0))

    /** Puts [songs] right after the playing song, in their order. */
    fun playNext(songs: List<Song>) {
        // Each addNext goes directly after the playing song, so inserting in reverse restores the
        // order. For example, with A, B, C, adding C, then B, then A leaves A, B, C next.
        songs.asReversed().forEach { playback.addNext(it) }
        saveQueue()
    }

    /** Adds [songs] at the end of the queue. */
    fun addToQueue(songs: List<Song>) {
        playback.addSongs(-1, songs)
        saveQueue()
    }

    /**
     * The new list is published right away, while the database write runs on the scope, so state
     * readers never wait for it.
     */
    private fun saveQueue() = playback.getSongs().let {
        PlaybackStateHolder.queue.value = it
        scope.launch { queueRepository.saveQueue(it) }
    }

    private fun handleCommand(intent: Intent) {
        val player = playback.player.real
        // A missing extra gives -1, which matches no branch and is outside 10 to 12, so nothing
        // happens.
        val command = intent.getIntExtra("command", -1)
        when (command) {
            0 -> {
                // The shuffle flag switches to mode 2 before the seek, and the mode stays at 2
                // afterwards.
                if (intent.getBooleanExtra("shuffle", false)) setPlayMode(2)
                // "position" goes in as the first argument with 0 as the second. This is the same
                // pair that setPlayQueue gives setQueue as start index and position.
                player.seekTo(intent.getIntExtra("position", 0), 0)
                play(false)
            }
            1 -> player.seekToPreviousMediaItem()
            2 -> player.seekToNextMediaItem()
            3 -> if (playback.isPlaying()) pause() else play(false)
            // Pausing also saves the last song. The notification is then removed and the service
            // leaves the foreground.
            4 -> {
                pause()
                notify.clear()
            }
            // Cycles 1 → 2 → 3 → 1. For example, mode 3 becomes 1 and mode 1 becomes 2.
            6 -> setPlayMode(if (settings.playMode == 3) 1 else settings.playMode + 1)
            10 -> lovedSongs.toggleLoved()
            11 -> lyricManager.lyricView?.let { it.locked = !it.locked }
            12 -> lyricManager.prefs.desktopLyric = true
        }
        // Commands 10 to 12 leave the song and play state unchanged, so the collector in onCreate
        // would not redraw the notification; it is rebuilt here instead.
        if (command in 10..12) updateNotification()
    }

    private fun setPlayMode(mode: Int) {
        // The mode is saved, applied to the player and published, in that order, so a restart and
        // the UI agree with the player.
        settings.playMode = mode
        playback.setPlayMode(mode, true)
        PlaybackStateHolder.playbackState.update { it.copy(playMode = mode) }
    }

    /** Plays from [position] ms of the song, within its length. */
    fun seekTo(position: Long) = playback.player.real.seekTo(position.coerceIn(0, playback.getDuration()))

    /** Takes [song] out of the queue. */
    fun removeFromQueue(song: Song) {
        val index = playback.indexOfSong(song.id)
        // A negative index leaves the queue and the saved rows untouched.
        if (index < 0) return
        playback.player.real.removeMediaItem(index)
        saveQueue()
    }

    /** Starts playing; [fadeIn] is not used, the player starts at its volume. */
    fun play(fadeIn: Boolean) = playback.player.real.play()

    private fun pause() {
        playback.player.real.pause()
        // Saving on pause lets the next onCreate resume from this song and position.
        saveLastSong()
    }

    /**
     * When there is no current song, nothing is written.
     */
    private fun saveLastSong() = playback.getCurrentSong()?.let { queueRepository.saveLastSong(it.id, playback.getPosition()) }

    /** Shows [song] as the one playing; [playing] writes its play to the history, once a transition. */
    fun updatePlayingSong(song: Song?, playing: Boolean) {
        // A null song is published as Song.EMPTY, and the method stops there.
        PlaybackStateHolder.playbackState.update { it.copy(song = song ?: Song.EMPTY) }
        if (song == null) return
        saveLastSong()
        // recordedId makes repeated calls for the same transition count as one play. For example,
        // two calls with playing true while song 7 plays add one play, not two.
        if (playing && song.id != recordedId && settings.recentlyPlayed) {
            recordedId = song.id
            scope.launch { songRepository.addPlay(song.id) }
        }
    }

    fun onMediaItemTransition(mediaItem: y_2?, reason: Int) {
        // Resetting allows a transition back to the same song, such as a repeat, to count as a new
        // play.
        recordedId = -1
        // The value is used only when it is a Song; anything else is treated as no song.
        updatePlayingSong(mediaItem?.b?.e as? Song, playback.isPlaying())
    }

    /** After a seek or a new song's buffering: the song and its progress again. */
    fun onNext() {
        // playing is false here, so a seek or rebuffer never adds a play.
        updatePlayingSong(playback.getCurrentSong(), false)
        onPrepared()
    }

    fun onPrepared() {
        PlaybackStateHolder.progress.value = PlaybackProgress(playback.getPosition(), playback.getDuration())
    }

    fun onPlayerError(error: PlaybackException) {
        // A null message falls back to the error code's name, so the snack bar always gets text.
        SnackBarEvents.flow.tryEmit(error.message ?: error.errorCodeName)
    }

    private inner class CommandReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = handleCommand(intent)
    }

    /** Shows the playing song's notification, the custom one or the media-style one as the setting chooses. */
    fun updateNotification() {
        // Until a valid song is known there is nothing to show, so no notification is built.
        if (!PlaybackStateHolder.playbackState.value.song.valid()) return
        val custom = appPreferences.isCusNotify
        // The notification is rebuilt only when none exists or its class no longer matches the
        // setting. For example, switching to the custom style while a NotificationHelper is shown
        // creates a PlaybackNotification.
        if (notification == null || (notification is PlaybackNotification) != custom) {
            notification = if (custom) PlaybackNotification(this) else NotificationHelper(this)
        }
        notification!!.update()
    }

    /** The loved songs, which the notifications' like button marks. */
    inner class LovedSongs {
        /**
         * The id is turned into a string because settings.loved holds string entries.
         */
        private val playingId get() = PlaybackStateHolder.playbackState.value.song.id.toString()

        fun isLoved() = playingId in settings.loved

        fun toggleLoved() {
            // For example, with loved holding "3" and song 5 playing, it then holds "3" and "5".
            // Toggling again leaves "3" alone.
            settings.loved = if (isLoved()) settings.loved - playingId else settings.loved + playingId
        }
    }

    /** The media session; the media-style notification takes its token from [sessionImpl]. */
    class MediaSession(context: Context) {
        /**
         * The session is made active as soon as it is built, which happens on the first access to
         * mediaSession.
         */
        val sessionImpl = SessionImpl(MediaSessionCompat(context, "MusicService").apply { isActive = true })

        class SessionImpl(val session: MediaSessionCompat) {
            val token: MediaSessionCompat.Token get() = session.sessionToken
        }
    }

    /** What the view models are told: setPlaying, whether the player plays. */
    class PlayState {
        fun setPlaying(isPlaying: Boolean) = PlaybackStateHolder.playbackState.update { it.copy(isPlaying = isPlaying) }
    }

    /** The playback notification: clear() takes it away when the queue has ended empty. */
    inner class Notify {
        fun clear() {
            // Leaves the foreground state and removes its notification, then also cancels the
            // notification by NotificationBase.ID.
            ServiceCompat.stopForeground(this@MusicService, ServiceCompat.STOP_FOREGROUND_REMOVE)
            NotificationManagerCompat.from(this@MusicService).cancel(NotificationBase.ID)
        }
    }

    companion object {
        const val ACTION_CMD = "remix.myplayer.cmd"
    }
}

/** The running music service, while there is one. */
object MusicServiceHolder {
    @Volatile
    var service: MusicService? = null
}
