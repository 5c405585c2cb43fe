/*
 * Runs the SMB and WebDAV server lists through the UI on a fresh database, then reads the DAOs to
 * check what was stored. Each form is first submitted with one field left empty, which shows a
 * message and saves nothing, then with full values; messageGoes moves the clock past the message
 * before the next tap. Lists show the newest entry first, and edit and delete act on the row at
 * the tapped index.
 */
package remix.myplayer.ui.screen

import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import database.DatabaseBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remix.myplayer.click
import remix.myplayer.submitForm
import remix.myplayer.data.FakeMediaStore
import remix.myplayer.data.db.room.AppDatabase
import remix.myplayer.launchApp
import remix.myplayer.shown
import remix.myplayer.texts
import remix.myplayer.waitForText
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ServerListsTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * Lazy, so it reads the database that start assigns, not the instance that existed when the
     * test object was built.
     */
    private val database by lazy { AppDatabase.instance!! }

    @Before
    fun start() {
        FakeMediaStore.install()
        // A fresh database for each test, set before the app launches.
        AppDatabase.instance = DatabaseBuilder.build(RuntimeEnvironment.getApplication())
        rule.launchApp()
    }

    /** Fills the open form's fields with [values], in their order, and saves it. */
    private fun submit(vararg values: String) {
        rule.submitForm(values.toList())
        // The next entry is saved a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Five seconds of frame time, enough for the error message to clear before Add is tapped
     * again.
     */
    private fun messageGoes() = rule.mainClock.advanceTimeBy(5_000)

    @Test
    fun smbSharesAreCheckedSavedListedNewestFirstEditedAndDeleted() {
        rule.shown(hasContentDescription("SMB shares")).performClick()
        rule.shown(hasContentDescription("Add")).performClick()
        // The last value, the share, is empty, so saving is refused with a message.
        submit("Home", "", "ann", "secret", "smb://127.0.0.1/", "")
        rule.waitForText("Share must not be empty")
        messageGoes()
        rule.shown(hasContentDescription("Add")).performClick()
        submit("Home", "", "ann", "secret", "smb://127.0.0.1/", "music")
        rule.waitForText("smb://127.0.0.1/music")
        rule.shown(hasContentDescription("Add")).performClick()
        submit("Office", "WORK", "bo", "pass", "smb://127.0.0.2", "share")
        rule.waitForText("Office")
        // Office was added last, so it is listed above Home.
        assertEquals(listOf("Office", "Home"), rule.texts().filter { it == "Home" || it == "Office" })
        // Editing keeps the entry: its id, with the new name.
        rule.onAllNodes(hasContentDescription("Edit"))[1].performClick()
        // The first text field holds the alias.
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("Living room")
        rule.click("OK")
        rule.waitForText("Living room")
        val saved = runBlocking { database.smbDao().selectAll() }
        // Home's empty domain is stored as null, while WORK is kept as typed.
        assertEquals(listOf("Office" to "WORK", "Living room" to null), saved.map { it.alias to it.domain })
        // Index 0 is the newest row, Office.
        rule.onAllNodes(hasContentDescription("Delete"))[0].performClick()
        rule.waitUntil(5_000) { "Office" !in rule.texts() }
        assertEquals(listOf("Living room"), runBlocking { database.smbDao().selectAll() }.map { it.alias })
    }

    @Test
    fun webDavServersAreCheckedSavedListedAndDeleted() {
        rule.shown(hasContentDescription("WebDAV servers")).performClick()
        rule.shown(hasContentDescription("Add")).performClick()
        // The password, the third value, is empty, so this save is refused.
        submit("Cloud", "ann", "", "http://127.0.0.1:8080/dav/")
        rule.waitForText("Password must not be empty")
        messageGoes()
        rule.shown(hasContentDescription("Add")).performClick()
        submit("Cloud", "ann", "secret", "http://127.0.0.1:8080/dav/")
        rule.waitForText("Cloud")
        val saved = runBlocking { database.webDavDao().selectAll() }.single()
        // The stored server loses its trailing slash, while lastUrl keeps the URL as typed.
        assertEquals("http://127.0.0.1:8080/dav" to "http://127.0.0.1:8080/dav/", saved.server to saved.lastUrl)
        rule.onAllNodes(hasContentDescription("Delete"))[0].performClick()
        rule.waitUntil(5_000) { "Cloud" !in rule.texts() }
        assertEquals(0, runBlocking { database.webDavDao().selectAll() }.size)
    }
}
