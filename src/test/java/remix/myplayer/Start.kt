package remix.myplayer

import androidx.compose.ui.ImageComposeScene
import database.DatabaseBuilder
import kotlinx.coroutines.runBlocking
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remix.myplayer.data.FakeMediaStore
import remix.myplayer.data.db.room.AppDatabase
import remix.myplayer.data.db.room.entity.PlayList
import java.io.File

/**
 * The README's start command: gives the device's media store three songs (two albums by two
 * artists in two folders) and the app's database a playlist, launches ComposeActivity on the
 * Robolectric Android host, then prints the texts of the home screen and of each tab and saves
 * pictures of them under target/. Surefire leaves it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        FakeMediaStore.install()
        FakeMediaStore.add("Morning", "Ann", 1, "Light", 10, "Jazz", "/music/jazz/morning.mp3")
        FakeMediaStore.add("Evening", "Ann", 1, "Light", 10, "Jazz", "/music/jazz/evening.mp3")
        FakeMediaStore.add("Storm", "Bo", 2, "Weather", 20, "Rock", "/music/rock/storm.mp3")
        // The app's own database instance, which its graph then hands out.
        val database = DatabaseBuilder.build(RuntimeEnvironment.getApplication()).also { AppDatabase.instance = it }
        runBlocking { database.playListDao().insert(PlayList(0, "Road trip", arrayListOf(1L, 3L), 1)) }

        val scene = startActivityScene()
        show(scene, "home")
        for (tab in listOf("Folders", "Albums", "Artists", "Genres", "Playlists")) {
            scene.click(tab)
            scene.settle(60)
            show(scene, tab.lowercase())
        }
    }

    private fun show(scene: ImageComposeScene, name: String) {
        println("$name: " + scene.texts())
        val file = File("target/$name.png")
        file.writeBytes(scene.render(System.nanoTime()).encodeToData(EncodedImageFormat.PNG)!!.bytes)
        println("Saved ${file.path}")
    }
}
