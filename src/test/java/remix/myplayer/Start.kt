package remix.myplayer

import org.jetbrains.skia.EncodedImageFormat
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The README's start command: launches ComposeActivity on the Robolectric Android host, prints the
 * texts on the home screen and saves a picture of it as target/home.png. Surefire leaves it out of
 * the test run.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val scene = startActivityScene()
        println("Home screen texts: " + scene.texts())
        val image = scene.render(1_000_000_000L)
        File("target/home.png").writeBytes(image.encodeToData(EncodedImageFormat.PNG)!!.bytes)
        println("Saved target/home.png")
    }
}
