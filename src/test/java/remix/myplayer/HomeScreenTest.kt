package remix.myplayer

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @Test
    fun homeScreenShowsTabs() {
        val texts = startActivityScene().texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Songs", "Albums", "Playlists")))
    }
}
