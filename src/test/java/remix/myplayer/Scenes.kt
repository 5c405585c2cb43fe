package remix.myplayer

import android.app.Activity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import remix.myplayer.ui.activity.ComposeActivity
import java.io.File

/** Starts ComposeActivity as the launcher does; the rule reads the screen of each started activity. */
fun ComposeTestRule.launchApp(): ActivityScenario<ComposeActivity> =
    ActivityScenario.launch(ComposeActivity::class.java).also { waitForIdle() }

/** The texts on the screen, read through the merged semantics tree. */
fun ComposeTestRule.texts(): List<String> =
    onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
        .flatMap { n -> n.config[SemanticsProperties.Text].map { it.text } }

/** Waits until [text] is on the screen: the library loads off the main thread. */
fun ComposeTestRule.waitForText(text: String) =
    runCatching { waitUntil(10_000) { text in texts() } }.getOrElse { throw AssertionError("\"$text\" not in ${texts()}", it) }

/**
 * The first shown node with [text] that takes clicks (pages beside the pager's are composed but not
 * shown), or the last while a dialog is over the screen, or else the first one, scrolled to where a list
 * or row holds it.
 */
private fun ComposeTestRule.clickable(text: String) = shown(hasText(text) and hasClickAction())

/** The first shown node that [matcher] matches (the last while a dialog is open), or else the first one, scrolled to. */
fun ComposeTestRule.shown(matcher: SemanticsMatcher): SemanticsNodeInteraction {
    val nodes = onAllNodes(matcher)
    val count = nodes.fetchSemanticsNodes().size
    val displayed = (0 until count).map { nodes[it] }.filter { runCatching { it.assertIsDisplayed() }.isSuccess }
    return (if (onAllNodes(isRoot()).fetchSemanticsNodes().size > 1) displayed.lastOrNull() else displayed.firstOrNull())
        ?: nodes.onFirst().also { runCatching { it.performScrollTo() } }
}

/** Whether a node with [text] is on the screen. */
fun ComposeTestRule.isShown(text: String) = runCatching { onNodeWithText(text).assertIsDisplayed() }.isSuccess

fun ComposeTestRule.pressLong(text: String) {
    clickable(text).performTouchInput { longClick() }
    waitForIdle()
}

fun ComposeTestRule.click(text: String) {
    clickable(text).performClick()
    waitForIdle()
}

/** Opens the menu of the item [title] on [tab] and chooses [entry], if one is given. */
fun ComposeTestRule.chooseFromMenu(tab: String, title: String, entry: String? = null) {
    click(tab)
    shown(hasContentDescription("PopupButton") and hasAnyAncestor(hasText(title))).performClick()
    waitForIdle()
    if (entry != null) click(entry)
}

/**
 * Answers the confirmation that the app asked Android for, as the user and the system do: if [ok], the
 * system deletes the requested rows first; then the app comes back to the front.
 */
fun ComposeTestRule.answerDeleteRequest(scenario: ActivityScenario<ComposeActivity>, ok: Boolean) {
    lateinit var activity: ComposeActivity
    scenario.onActivity { activity = it }
    // The app loads the songs off the main thread before it asks.
    waitUntil(5_000) { shadowOf(activity).peekNextStartedActivityForResult() != null }
    val request = shadowOf(activity).nextStartedActivityForResult
    val uris = request.intent.clipData!!
    if (ok) for (i in 0 until uris.itemCount) activity.contentResolver.delete(uris.getItemAt(i).uri, null, null)
    shadowOf(activity).receiveResult(request.intent, if (ok) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
    scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
}

/** Answers the document request ([action]) that the app made with [file], as the system's picker does. */
fun ComposeTestRule.answerDocumentRequest(scenario: ActivityScenario<ComposeActivity>, action: String, file: File) {
    lateinit var activity: ComposeActivity
    scenario.onActivity { activity = it }
    waitUntil(5_000) { shadowOf(activity).peekNextStartedActivityForResult() != null }
    val request = shadowOf(activity).nextStartedActivityForResult
    assertEquals(action, request.intent.action)
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    waitForIdle()
}

/** In the library settings, turns the genres tab off and drags playlists, by a long press, above the five others. */
fun ComposeTestRule.turnGenresOffAndMovePlaylistsFirst() {
    click("Library tabs")
    click("Genres")
    onAllNodes(hasText("Playlists")).onFirst().performTouchInput {
        down(center)
        advanceEventTime(1_000)
        repeat(20) { moveBy(Offset(0f, -height * 6f / 20)) }
        up()
    }
    waitForIdle()
    click("OK")
}

/** Chooses [entry] in the sort menu of the tab on the screen. */
fun ComposeTestRule.chooseSort(entry: String) {
    shown(hasContentDescription("ScreenSortOrderPopUp")).performClick()
    click(entry)
}

/** Chooses [entry] in the menu of the top bar's last button (the detail screen's). */
fun ComposeTestRule.chooseFromTopBarMenu(entry: String) {
    val buttons = onAllNodes(hasClickAction())
    val bounds = buttons.fetchSemanticsNodes().map { it.boundsInRoot }
    val top = bounds.minOf { it.top }
    buttons[bounds.indices.filter { bounds[it].top == top }.maxBy { bounds[it].right }].performClick()
    click(entry)
}

/** Drags the drag handle of the sort list's row [index] down by [distance] pixels. */
fun ComposeTestRule.dragHandle(index: Int, distance: Float) {
    onAllNodes(hasContentDescription("Drag"))[index].performTouchInput {
        down(center)
        repeat(10) { moveBy(Offset(0f, distance / 10)) }
        up()
    }
    waitForIdle()
}

/** Fills the open form's text fields with [values], in their order, and saves it with OK. */
fun ComposeTestRule.submitForm(values: List<String>) {
    val fields = onAllNodes(hasSetTextAction())
    values.forEachIndexed { index, value -> fields[index].performTextReplacement(value) }
    click("OK")
}
