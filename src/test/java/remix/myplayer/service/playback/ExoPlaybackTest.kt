/*
 * Each test gets a newly created music service and drives its playback directly, without UI. Six
 * stub songs A to F have their letter's code as id and the letter as title, and titles() joins the
 * queue's titles, so the queue order reads as one string such as "ACDBE". stop destroys the
 * service after each test.
 */
package remix.myplayer.service.playback

import androidx.media3.common.Player
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import remix.myplayer.data.model.audio.Song
import remix.myplayer.service.MusicService

// The rules that ExoPlayback's comments state, on the real player of a music service.
@RunWith(RobolectricTestRunner::class)
class ExoPlaybackTest {
    private val service = Robolectric.buildService(MusicService::class.java).create()
    private val playback = service.get().playback
    /**
     * Ids are the letters' char codes, so A is 65 and every id is distinct.
     */
    private val songs = "ABCDEF".map { Song.Local(it.code.toLong(), "$it", "", "", 0, 0, "", "/music/$it.wav") }

    @After
    fun stop() {
        service.destroy()
    }

    private fun titles() = playback.getSongs().joinToString("") { it.title }

    @Test
    fun addNextPutsTheSongAfterTheCurrentOne() {
        // The queue is ABCDE and D, at index 3, is current.
        playback.setQueue(songs.take(5), 3, 0)
        // The current song is refused.
        assertFalse(playback.addNext(songs[3]))
        // A song before the current one moves to just after it: the current index drops by one.
        assertTrue(playback.addNext(songs[1]))
        // Taking B out gives ACDE, and putting it after D gives ACDBE, so D's index falls from 3
        // to 2.
        assertEquals("ACDBE", titles())
        assertEquals(2, playback.indexOfSong(songs[3].id))
        // A song that the queue lacks is inserted after the current one.
        assertTrue(playback.addNext(songs[5]))
        // F goes straight after D, ahead of B, which was added next before it.
        assertEquals("ACDFBE", titles())
    }

    @Test
    fun addNextKeepsTheSongNextInTheShuffleOrder() {
        playback.setQueue(songs.take(5), 0, 0)
        // Mode 2 with true turns on repeat all and shuffle, as the last test shows.
        playback.setPlayMode(2, true)
        playback.addNext(songs[4])
        val timeline = playback.player.real.currentTimeline
        val current = playback.player.real.currentMediaItemIndex
        // The next window after the current one in the shuffled timeline must be the added song,
        // not just the next index in the list.
        assertEquals(playback.indexOfSong(songs[4].id), timeline.getNextWindowIndex(current, Player.REPEAT_MODE_OFF, true))
    }

    @Test
    fun addSongsClampsThePositionAndAppendsAtMinusOne() {
        playback.setQueue(songs.take(2), 0, 0)
        // 99 is past the end, so C is appended (ABC); -1 appends D (ABCD); -5 puts E first
        // (EABCD).
        playback.addSongs(99, listOf(songs[2]))
        playback.addSongs(-1, listOf(songs[3]))
        playback.addSongs(-5, listOf(songs[4]))
        assertEquals("EABCD", titles())
    }

    @Test
    fun setPlayModeSetsRepeatAndShuffle() {
        val player = playback.player.real
        // Mode 1 is repeat all, 2 is repeat all with shuffle, 3 is repeat one and 0 is off; with
        // false as the second argument, mode 1 gives off. Shuffle is on only for mode 2.
        playback.setPlayMode(1, true)
        assertEquals(Player.REPEAT_MODE_ALL to false, player.repeatMode to player.shuffleModeEnabled)
        playback.setPlayMode(1, false)
        assertEquals(Player.REPEAT_MODE_OFF to false, player.repeatMode to player.shuffleModeEnabled)
        playback.setPlayMode(2, true)
        assertEquals(Player.REPEAT_MODE_ALL to true, player.repeatMode to player.shuffleModeEnabled)
        playback.setPlayMode(3, true)
        assertEquals(Player.REPEAT_MODE_ONE to false, player.repeatMode to player.shuffleModeEnabled)
        playback.setPlayMode(0, true)
        assertEquals(Player.REPEAT_MODE_OFF to false, player.repeatMode to player.shuffleModeEnabled)
    }
}
