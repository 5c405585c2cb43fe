/*
 * Tests lyric loading for four songs, each of which has lyrics from only one source: an embedded
 * tag, an .lrc file named after the title, one named "artist - title", or a local lyric server.
 * start seeds the fake media store, writes those sources beside the songs' files and starts the
 * server, and stop shuts the server down after each test. One test parses an LRC text, one asks
 * each provider on its own, and one runs LyricManager to check the order in which it tries the
 * sources.
 */
package remix.myplayer.lyric

import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lyricserver.LyricServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import remix.myplayer.App
import remix.myplayer.DetachingShadowParcelFileDescriptor
import remix.myplayer.addWavSong
import remix.myplayer.data.FakeMediaStore
import remix.myplayer.data.model.audio.Song
import remix.myplayer.lyric.provider.LyricProvider
import remix.myplayer.lyric.provider.UriLyricProvider
import remix.myplayer.repo.querySongs
import remix.myplayer.tagLyrics
import remix.myplayer.useLyricServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DetachingShadowParcelFileDescriptor::class])
class LyricsTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var server: LyricServer
    private lateinit var songs: Map<String, Song>

    // Morning has a lyrics tag, Evening an .lrc file of its name, Storm one named "Bo - Storm.lrc"
    // in its folder, and Rain's lyrics are only on the lyric server.
    @Before
    fun start() {
        FakeMediaStore.install()
        for ((title, artist, album) in listOf(Triple("Morning", "Ann", "Light"), Triple("Evening", "Ann", "Light"), Triple("Storm", "Bo", "Weather"), Triple("Rain", "Bo", "Weather"))) addWavSong(title, artist, album)
        // Songs are read back from the media store so they carry the ids and file paths the
        // providers see, and they are keyed by title.
        songs = querySongs(app).associateBy { it.title }
        tagLyrics(file("Morning"), "[00:01.00]Tagged")
        file("Evening").resolveSibling("Evening.lrc").writeText("[00:01.00]Beside")
        file("Storm").resolveSibling("Bo - Storm.lrc").writeText("[00:01.00]Named")
        // Server keys are "artist - title"; Evening has an entry too, so its load below shows that
        // the file beats the server.
        server = useLyricServer(mapOf("Bo - Rain" to "[00:01.00]Online", "Ann - Evening" to "[00:01.00]Online too"))
    }

    @After
    fun stop() = server.stop()

    private fun file(title: String) = File(songs.getValue(title).data)

    /**
     * Each lookup runs on the IO dispatcher and is blocked on, so it has finished before the
     * assertion.
     */
    private fun LyricProvider.find(title: String) = runBlocking(Dispatchers.IO) { lyricsOf(songs.getValue(title)) }

    private fun load(title: String, uriProvider: LyricProvider? = null): List<String> {
        // The manager comes from the app's graph, so it uses the same providers as the app; the
        // result of load is awaited, and the lines are then read from the manager's lyrics, empty
        // when none were set.
        val manager = app.component.lyricManagerProvider.get<LyricManager>()
        runBlocking { manager.load(songs.getValue(title), uriProvider)!!.await() }
        return manager.lyrics.orEmpty().map { it.content }
    }

    @Test
    fun lrcRules() {
        // "[ar:Ann]" and the offset tag give no lines; the line with two stamps gives lines at
        // 1000 and 3500; the second line at 2000, Deux, becomes the translation of Two; "[0x:1]"
        // is not a valid stamp, so that line is dropped; the word stamps are removed from the
        // karaoke line's text.
        val parsed = LrcParser.parse("[ar:Ann]\n[offset:+500]\n[00:01.00][00:03.50]Again\n[00:02.00]Two\n[00:02.00]Deux\n[0x:1]Bad\n[00:04.00]<00:04.00>Sing <00:05.00>on\n")
        assertEquals(listOf(1000L, 2000L, 3500L, 4000L), parsed.lines.map { it.time })
        assertEquals(listOf("Again", "Two", "Again", "Sing on"), parsed.lines.map { it.content })
        assertEquals("Deux", parsed.lines[1].translation)
        // The offset is kept apart from the times: line one is still at 1000, not 1500.
        assertEquals(500L, parsed.offset)
        assertEquals(1.5, (parsed.lines[3] as KaraokeLyricLine).progressAt(5_500, 6_000), 0.001)
    }

    @Test
    fun eachSourceFindsLyricsOnItsOwnInput() {
        val graph = app.component
        assertEquals("[00:01.00]Tagged", graph.embeddedLyricProviderProvider.get<LyricProvider>().find("Morning"))
        assertEquals("[00:01.00]Beside", graph.fileLyricProviderBinding.get<LyricProvider>().find("Evening"))
        assertEquals("[00:01.00]Named", graph.localLyricProviderBinding.get<LyricProvider>().find("Storm"))
        // A URI provider returns its file's text whatever song it is asked about, so Morning gets
        // Evening's lyrics.
        assertEquals("[00:01.00]Beside", UriLyricProvider(app, Uri.fromFile(file("Evening").resolveSibling("Evening.lrc"))).find("Morning"))
        // KuGou, NetEase and the Last.fm source, each through its client and the lyric server.
        for (online in listOf(graph.kuGouLyricProviderBinding, graph.netEaseLyricProviderBinding, graph.lastFmLyricProviderBinding).map { it.get<LyricProvider>() }) {
            // Only Rain and Evening are on the server, so Morning finds nothing.
            assertEquals("[00:01.00]Online", online.find("Rain"))
            assertNull(online.find("Morning"))
        }
    }

    @Test
    fun theTagComesBeforeTheFilesTheFilesBeforeTheServersAndAPickedFileFirst() {
        assertEquals(listOf("Tagged"), load("Morning"))
        // Evening is also on the server, but its .lrc file is tried first.
        assertEquals(listOf("Beside"), load("Evening"))
        assertEquals(listOf("Named"), load("Storm"))
        assertEquals(listOf("Online"), load("Rain"))
        // A provider passed in for a picked file wins even over Morning's own tag.
        assertEquals(listOf("Named"), load("Morning", UriLyricProvider(app, Uri.fromFile(file("Storm").resolveSibling("Bo - Storm.lrc")))))
    }
}
