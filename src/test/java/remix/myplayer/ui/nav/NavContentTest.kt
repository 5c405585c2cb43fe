/*
 * open launches the app, replaces its content with AppNavGraph under a nav controller kept in nav,
 * and waits for the seeded song, so that go can then navigate to any registered route on the UI
 * thread. One test visits the folder, artist and album routes and checks their titles and an item;
 * the other takes the thumbnail crop route through picking an image and saving the crop.
 */
package remix.myplayer.ui.nav

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remix.myplayer.addWavSong
import remix.myplayer.launchApp
import remix.myplayer.resetPlayer
import remix.myplayer.shown
import remix.myplayer.texts
import remix.myplayer.ui.activity.ComposeActivity
import remix.myplayer.waitForText

/** NavContent's destinations that no screen of the app opens yet, reached as AppNavGraph registers them. */
@RunWith(RobolectricTestRunner::class)
class NavContentTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<ComposeActivity>
    private lateinit var nav: NavHostController

    @Before
    fun open() {
        resetPlayer()
        addWavSong("Morning", "Ann", "Light")
        scenario = rule.launchApp()
        scenario.onActivity {
            // The controller is captured as it is remembered and provided through
            // LocalNavController, so AppNavGraph and the test drive the same one.
            it.setContent { CompositionLocalProvider(LocalNavController provides rememberNavController().also { c -> nav = c }) { AppNavGraph() } }
        }
        rule.waitForText("Morning")
    }

    private fun go(route: String) = rule.runOnUiThread { nav.navigate(route) }

    @Test
    fun folderArtistAndAlbumPagesShowTheirLists() {
        // Each route shows its title and an entry from the seeded song: its folder "light", its
        // artist Ann and its album Light.
        for ((route, title, item) in listOf(Triple("folder", "Folders", "light"), Triple("artist", "Artists", "Ann"), Triple("album", "Albums", "Light"))) {
            go(route)
            rule.waitForText(item)
            assertTrue(title in rule.texts())
        }
    }

    @Test
    fun thumbnailCropKeepsThePickedImagesCentreSquare() {
        val app = RuntimeEnvironment.getApplication()
        // A 300 by 100 PNG, three times as wide as it is tall, so its centre square is 100 by 100.
        val picked = File(app.cacheDir, "wide.png").apply { outputStream().use { Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // The route's 2 and 15 reappear in the saved file name, 2-15.jpg.
        go("thumbnail_crop/2/15")
        rule.waitForText("Crop")
        lateinit var activity: ComposeActivity
        scenario.onActivity { activity = it }
        // The crop screen asks for an image with GET_CONTENT and waits for a result; the test
        // answers with the PNG's file URI, as if it had been picked.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // Waits for the picked image to show for cropping; the lookup throws while the node is
        // missing, so runCatching turns that into "not yet".
        rule.waitUntil(5_000) { rule.texts().isNotEmpty() && runCatching { rule.shown(hasContentDescription("CropImage")) }.isSuccess }
        rule.shown(hasContentDescription("CustomSortSave")).performClick()
        // The file sits under the app's external files folder, or under internal files when
        // getExternalFilesDir gives null.
        val saved = File(app.getExternalFilesDir(null) ?: app.filesDir, "thumbnail/2-15.jpg")
        // The main looper is idled on every poll so the save and the return from the crop screen
        // can finish.
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); saved.exists() && "Crop" !in rule.texts() }
        // Only the bounds are decoded, which is enough to check the saved size without loading the
        // pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(saved.path, options)
        assertEquals(100 to 100, options.outWidth to options.outHeight)
    }
}
