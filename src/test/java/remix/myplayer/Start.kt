package remix.myplayer

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import database.DatabaseBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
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
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        FakeMediaStore.install()
        FakeMediaStore.add("Morning", "Ann", 1, "Light", 10, "Jazz", "/music/jazz/morning.mp3")
        FakeMediaStore.add("Evening", "Ann", 1, "Light", 10, "Jazz", "/music/jazz/evening.mp3")
        FakeMediaStore.add("Storm", "Bo", 2, "Weather", 20, "Rock", "/music/rock/storm.mp3")
        // The app's own database instance, which its graph then hands out.
        val database = DatabaseBuilder.build(RuntimeEnvironment.getApplication()).also { AppDatabase.instance = it }
        runBlocking { database.playListDao().insert(PlayList(0, "Road trip", arrayListOf(1L, 3L), 1)) }

        rule.launchApp()
        rule.waitForText("Morning")
        show("home")
        for ((tab, row) in listOf("Folders" to "jazz", "Albums" to "Light", "Artists" to "Ann", "Genres" to "Jazz", "Playlists" to "Road trip")) {
            rule.click(tab)
            rule.waitForText(row)
            show(tab.lowercase())
        }
    }

    private fun show(name: String) {
        println("$name: " + rule.texts())
        val file = File("target/$name.png")
        file.outputStream().use { rule.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.path}")
    }
}
