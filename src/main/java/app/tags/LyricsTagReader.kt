/*
 * Reads embedded lyrics from local audio files through TagLib and groups small helpers for Okio
 * paths, drawing a straight line and decoding JSON string lists. readLyrics opens the song file,
 * hands a duplicated raw descriptor to TagLib, and passes the resulting property map to
 * findLyrics, which picks one tag value. The remaining overrides answer codec queries straight
 * from MediaCodecList or fixed values.
 */
package app.tags

import android.graphics.Path
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.ParcelFileDescriptor
import com.kyant.taglib.TagLib
import java.io.File
import java.util.Locale
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import l1.q_2
import okio.Path.Companion.toPath
import remix.myplayer.data.model.audio.Song
import remix.myplayer.helper.SharedHelper
import remix.myplayer.helper.SharedHelperHolder
import remix.myplayer.lyric.provider.LocalLyricProvider
import remix.myplayer.util.ext.checkNotMainThread
import u1.E_2
import u1.p_2
import u1.y_2
import okio.Path as OkioPath

class LyricsTagReader : q_2, p_2 {
    companion object {
        @JvmStatic
        fun isNotClassFile(path: OkioPath): Boolean = !path.name.endsWith(".class", ignoreCase = true)

        @JvmStatic
        fun findLyrics(tags: HashMap<String, Array<String>>): String {
            // Prefer the "LYRICS" tag, else the first lyric-like value.
            val direct = tags["LYRICS"]?.firstOrNull().orEmpty()
            // An empty first LYRICS value counts as absent and falls through to the scan.
            if (direct.isNotEmpty()) return direct

            var best: String? = null
            // HashMap order is unspecified, so when several keys qualify, which one wins is not
            // fixed.
            for ((name, values) in tags.entries) {
                val key = name.lowercase(Locale.ROOT)
                for (value in values) {
                    // The key test does not depend on value, so a lyric-like key always takes its
                    // first value. Keys with empty arrays never match.
                    if (key.contains("lyric") || key.contains("lrc") || key.contains("歌词")) {
                        best = value
                        break
                    }
                    // Under any other key, a value is taken only if its text matches the local
                    // lyric pattern.
                    if (LocalLyricProvider.lyricRegex.containsMatchIn(value)) {
                        best = value
                        break
                    }
                }
                if (best != null) break
            }
            return best.orEmpty()
        }

        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        // Re-roots this path at "/" after removing the base prefix, using forward slashes.
        @JvmStatic
        fun OkioPath.stripBase(base: OkioPath): OkioPath {
            val prefix = base.toString()
            // Example: base "/music" and path "/music/a/b.mp3" give "/a/b.mp3"; the prefix removal
            // is plain text matching.
            return "/".toPath() / toString().removePrefix(prefix).replace('\\', '/')
        }

        @JvmStatic
        fun parseStringList(json: String?): ArrayList<String> {
            // Null yields a new empty list, while malformed JSON makes decodeFromString throw.
            if (json == null) {
                return ArrayList()
            }
            @Suppress("UNCHECKED_CAST")
            return Json.decodeFromString(ListSerializer(String.serializer()), json) as ArrayList<String>
        }
    }

    fun readLyrics(song: Song): String {
        checkNotMainThread()
        // Non-local songs return "" without touching the disk.
        if (song !is Song.Local) return ""

        // Any failure, such as a missing file or a TagLib error, becomes an empty string.
        return runCatching {
            ParcelFileDescriptor.open(File(song.data), ParcelFileDescriptor.MODE_READ_ONLY)
                .use { pfd ->
                    val fd = pfd.dup().detachFd()
                    // Artwork is not needed to find lyrics, so pictures are skipped.
                    val metadata = TagLib.getMetadata(fd, readPictures = false)
                    metadata
                        ?.propertyMap
                        ?.let { findLyrics(it) }
                        .orEmpty()
                }
        }.getOrDefault("")
    }

    /**
     * The lock is this reader instance.
     */
    @Synchronized
    fun getSharedHelper(): SharedHelper = SharedHelperHolder.instance

    override fun b(index: Int): MediaCodecInfo = MediaCodecList.getCodecInfoAt(index)

    /**
     * The same result for every feature.
     */
    override fun e(feature: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean = false

    override fun f(): Int = MediaCodecList.getCodecCount()

    /**
     * Calling this always throws.
     */
    override fun c() {
        throw UnsupportedOperationException()
    }

    override fun g(spec: y_2?) {
        throw UnsupportedOperationException()
    }

    override fun k(width: Int, height: Int): E_2 {
        throw UnsupportedOperationException()
    }

    override fun l(): Boolean = false

    /**
     * True only for exactly "secure-playback" with "video/avc"; capabilities are ignored, and a
     * null feature or mime gives false.
     */
    override fun h(
        feature: String?,
        mime: String?,
        capabilities: MediaCodecInfo.CodecCapabilities?
    ): Boolean = "secure-playback" == feature && "video/avc" == mime
}
