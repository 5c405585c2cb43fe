package remix.myplayer

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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

/** Scrolls to the first node with [text] that takes clicks and clicks it. */
fun ComposeTestRule.click(text: String) {
    onAllNodes(hasText(text) and hasClickAction()).onFirst().performScrollTo().performClick()
    waitForIdle()
}
