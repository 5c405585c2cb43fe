package remix.myplayer

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import remix.myplayer.ui.activity.ComposeActivity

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

fun ComposeTestRule.pressLong(text: String) {
    clickable(text).performTouchInput { longClick() }
    waitForIdle()
}

fun ComposeTestRule.click(text: String) {
    clickable(text).performClick()
    waitForIdle()
}
