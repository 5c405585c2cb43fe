package remix.myplayer

import android.content.Intent
import android.media.AudioTrack
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowParcelFileDescriptor
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import remix.myplayer.data.FakeMediaStore
import remix.myplayer.service.playback.PlaybackStateHolder
import remix.myplayer.service.playback.PlaybackState
import remix.myplayer.data.db.room.AppDatabase
import remix.myplayer.service.MusicService
import remix.myplayer.service.MusicServiceHolder
import java.io.File
import java.util.logging.Level
import java.util.logging.Logger
import lyricserver.LyricServer
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import kotlin.math.PI
import kotlin.math.sin

/** Creates the music service that the app asked Android to start, as Android would. */
fun startServices(intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService): ServiceController<MusicService> =
    Robolectric.buildService(MusicService::class.java, intent).create().startCommand(0, 1)

/** Lets the clock run in small steps, running the player's thread and the main looper, until [done] or [timeoutMs]. */
fun runPlayer(timeoutMs: Long = 5_000, done: () -> Boolean = { false }): Boolean {
    val main = shadowOf(Looper.getMainLooper())
    val end = SystemClock.uptimeMillis() + timeoutMs
    while (SystemClock.uptimeMillis() < end) {
        if (done()) return true
        main.idleFor(Duration.ofMillis(10))
        MusicServiceHolder.service?.let { shadowOf(it.playback.player.real.playbackLooper).idle() }
        Thread.sleep(1)
        main.idle()
    }
    return done()
}

/** Adds a song to the media store whose file is a WAV tone of [seconds] in the cache, in a folder named after the album in lower case. */
fun addWavSong(title: String, artist: String, album: String, genre: String = "Pop", seconds: Double = 3.0) {
    val file = File(RuntimeEnvironment.getApplication().cacheDir, "music/${album.lowercase()}/$title.wav")
    writeWav(file, seconds)
    FakeMediaStore.add(title, artist, artist.hashCode().toLong(), album, album.hashCode().toLong(), genre, file.path)
}

/** Writes a WAV tone of [seconds] to [file]. */
fun writeWav(file: File, seconds: Double) {
    val rate = 44_100
    val samples = (seconds * rate).toInt()
    val data = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN)
    for (i in 0 until samples) data.putShort((sin(2 * PI * 440 * i / rate) * 0.3 * Short.MAX_VALUE).toInt().toShort())
    val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()); putInt(36 + samples * 2); put("WAVE".toByteArray())
        put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1) // PCM, mono
        putInt(rate); putInt(rate * 2); putShort(2); putShort(16)
        put("data".toByteArray()); putInt(samples * 2)
    }
    file.parentFile?.mkdirs()
    RandomAccessFile(file, "rw").use { it.setLength(0); it.write(header.array()); it.write(data.array()) }
}

/**
 * Robolectric's AudioTrack reports each written frame as played at once; this one plays them as the
 * clock runs, so that a song lasts its length. Only the emulated audio device changes.
 */
@Implements(AudioTrack::class)
class PacedShadowAudioTrack : ShadowAudioTrack() {
    @RealObject private lateinit var track: AudioTrack
    private var playingSinceMs = -1L
    private var headAtResume = 0L

    private fun head(): Long {
        if (playingSinceMs < 0) return headAtResume
        return minOf(super.getPlaybackHeadPosition().toLong(), headAtResume + (SystemClock.uptimeMillis() - playingSinceMs) * track.sampleRate / 1000)
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int = head().toInt()

    @Implementation
    override fun play() {
        super.play()
        if (playingSinceMs < 0) playingSinceMs = SystemClock.uptimeMillis()
    }

    @Implementation
    protected fun pause() {
        headAtResume = head(); playingSinceMs = -1
    }

    @Implementation
    override fun flush() {
        super.flush(); headAtResume = 0; if (playingSinceMs >= 0) playingSinceMs = SystemClock.uptimeMillis()
    }
}

/** Robolectric's ParcelFileDescriptor can't detach its descriptor; this one hands it over as Android does. */
@Implements(ParcelFileDescriptor::class)
class DetachingShadowParcelFileDescriptor : ShadowParcelFileDescriptor() {
    @RealObject private lateinit var descriptor: ParcelFileDescriptor

    @Implementation
    protected fun detachFd(): Int = descriptor.fd
}

/** Gives [file] a lyrics tag, as a tag editor does. */
fun tagLyrics(file: File, lyrics: String) = AudioFileIO.read(file.also { Logger.getLogger("org.jaudiotagger").level = Level.OFF }).run {
    tagOrCreateAndSetDefault.setField(FieldKey.LYRICS, lyrics)
    commit()
}

/** Starts the lyric server with [lyrics] (file name without ".lrc" to LRC text) and points each online source at it. */
fun useLyricServer(lyrics: Map<String, String>): LyricServer {
    val dir = File(RuntimeEnvironment.getApplication().cacheDir, "lyric-server").apply { mkdirs() }
    lyrics.forEach { (name, text) -> File(dir, "$name.lrc").writeText(text) }
    return LyricServer(dir).also { server ->
        val settings = RuntimeEnvironment.getApplication().getSharedPreferences("Setting", 0).edit()
        for (name in listOf("kugou", "netease", "lastfm")) settings.putString("${name}_server", server.url + "$name/")
        settings.apply()
    }
}

/** Clears what an earlier test left, the app's database instance and the play state, and installs an empty media store. */
fun resetPlayer() {
    AppDatabase.instance = null
    PlaybackStateHolder.playbackState.value = PlaybackState()
    FakeMediaStore.install()
}
