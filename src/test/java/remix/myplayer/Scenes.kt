package remix.myplayer

import androidx.activity.compose.ComposeHost
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import remix.myplayer.ui.activity.ComposeActivity

/** Starts ComposeActivity as the launcher does and returns its composed scene, settled. */
fun startActivityScene(): ImageComposeScene {
    val activity = Robolectric.buildActivity(ComposeActivity::class.java).setup().get()
    return ComposeHost.sceneOf(activity)!!.also { it.settle() }
}

/** Renders frames until background work posted to the main looper has been applied. */
fun ImageComposeScene.settle(frames: Int = 10) {
    repeat(frames) { i ->
        ShadowLooper.idleMainLooper()
        render(i * 16_000_000L)
    }
}

fun ImageComposeScene.nodes(): List<SemanticsNode> =
    semanticsOwners.flatMap { it.getAllSemanticsNodes(mergingEnabled = true) }

fun ImageComposeScene.texts(): List<String> =
    nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Clicks the first node whose text is [text], through its click action. */
fun ImageComposeScene.click(text: String) {
    nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && SemanticsActions.OnClick in n.config }
        .config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}
