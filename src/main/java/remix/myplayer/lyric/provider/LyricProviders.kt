/*
 * Defines the sources that a song's lyrics text can come from: a picked content Uri, .lrc files
 * beside the song, the file's lyrics tag and the network providers. Each returns raw text or null.
 * CompositeLyricProvider asks them in a fixed order and keeps the first text containing an LRC
 * time tag, so text without timings is passed over.
 */
package remix.myplayer.lyric.provider

import android.content.Context
import android.net.Uri
import app.tags.LyricsTagReader
import java.io.File
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.prefs.PlaybackPreferences
import remix.myplayer.lyric.provider.network.KuGouLyricProvider
import remix.myplayer.lyric.provider.network.LastFmLyricProvider
import remix.myplayer.lyric.provider.network.NetEaseLyricProvider

/** A source of a song's lyrics. */
interface LyricProvider {
    /** The song's lyrics as LRC text, or null if this source has none; called off the main thread. */
    fun lyricsOf(song: Song): String?
}

/** The lyrics in a file that the user picked. */
class UriLyricProvider(private val context: Context, val uri: Uri) : LyricProvider {
    /**
     * Reads the whole stream as UTF-8 text, and a null stream from the resolver gives null. The
     * song is not used.
     */
    override fun lyricsOf(song: Song) = context.contentResolver.openInputStream(uri)?.use { it.reader().readText() }
}

/** An .lrc file in the song's folder whose name holds the song's title, as "Artist - Title.lrc". */
class LocalLyricProvider(context: Context) : LyricProvider {
    /**
     * Takes the first match in listFiles order, which is unsorted. Title matching ignores case, so
     * "Rain" also matches Rainbow.lrc, and an empty title matches any .lrc file.
     */
    override fun lyricsOf(song: Song): String? = File(song.data).parentFile?.listFiles()
        ?.firstOrNull { it.extension.equals("lrc", true) && it.nameWithoutExtension.contains(song.title, true) }?.readText()

    /**
     * CompositeLyricProvider uses this pattern to tell timed text from plain text.
     */
    companion object {
        /** An LRC time tag, such as [01:02.34]. */
        val lyricRegex = Regex("\\[\\d{1,3}:\\d{1,2}(?:[.:]\\d{1,3})?]")
    }
}

/** The .lrc file beside the song, of the same name. */
class FileLyricProvider(context: Context) : LyricProvider {
    /**
     * Example: /music/a/song.mp3 looks for /music/a/song.lrc. The result is null when that is
     * missing or is a folder.
     */
    override fun lyricsOf(song: Song): String? = File(song.data).let { File(it.parentFile, it.nameWithoutExtension + ".lrc") }
        .takeIf { it.isFile }?.readText()
}

/** The lyrics tag of the song's file. */
class EmbeddedLyricProvider(context: Context) : LyricProvider {
    /**
     * An empty tag becomes null, so the next source is tried.
     */
    override fun lyricsOf(song: Song) = LyricsTagReader().readLyrics(song).ifEmpty { null }
}

/** Each source in turn: the song's own tag and files first, then the online ones; the first with timed lyrics wins. */
class CompositeLyricProvider(context: Context, playbackPreferences: PlaybackPreferences, local: LocalLyricProvider, embedded: EmbeddedLyricProvider, kuGou: KuGouLyricProvider, lastFm: LastFmLyricProvider, netEase: NetEaseLyricProvider, file: FileLyricProvider) : LyricProvider {
    /**
     * This list, not the constructor's parameter order, sets the priority: tag, same-name file,
     * title match, then the network sources.
     */
    private val providers = listOf(embedded, file, local, kuGou, netEase, lastFm)

    // A source that fails, such as a server that can't be reached, counts as having none.
    override fun lyricsOf(song: Song): String? = providers.firstNotNullOfOrNull { provider ->
        runCatching { provider.lyricsOf(song) }.getOrNull()?.takeIf { LocalLyricProvider.lyricRegex.containsMatchIn(it) }
    }
}
