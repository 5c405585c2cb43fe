package remix.myplayer.ui.screen.setting

import android.provider.Settings
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import remix.myplayer.click
import remix.myplayer.data.FakeMediaStore
import remix.myplayer.launchApp
import remix.myplayer.shown
import remix.myplayer.texts
import remix.myplayer.ui.activity.ComposeActivity
import remix.myplayer.waitForText

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<ComposeActivity>
    private val app get() = RuntimeEnvironment.getApplication()
    private val desktopLyric get() = app.getSharedPreferences("Setting", 0).getBoolean("desktop_lyric", false)

    @Before
    fun openSettings() {
        FakeMediaStore.install()
        scenario = rule.launchApp()
        rule.shown(hasContentDescription("Settings")).performClick()
        rule.waitForText("Lyrics and desktop lyrics")
    }

    private fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }.also { rule.waitForIdle() }

    @Test
    fun eachCategoryOpensItsPage() {
        for (title in listOf("Common", "Play", "Colour", "Library", "Player", "Covers", "Lyrics", "Notification", "Other")) {
            rule.click(title)
            rule.waitForText(title)
            assertFalse(title, "Lyrics and desktop lyrics" in rule.texts())
            back()
            rule.waitForText("Lyrics and desktop lyrics")
        }
    }

    @Test
    fun desktopLyricsAskForThePermissionAndTurnOnOnceItIsGranted() {
        ShadowSettings.setCanDrawOverlays(false)
        rule.click("Lyrics")
        rule.waitForText("Desktop lyrics")
        rule.onNode(isToggleable()).performClick()
        rule.waitForIdle()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)
        assertFalse(desktopLyric)
        rule.onNode(isToggleable()).assertIsOff()
        // The user grants it in the system's screen and comes back.
        ShadowSettings.setCanDrawOverlays(true)
        scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        rule.waitForIdle()
        rule.onNode(isToggleable()).assertIsOn()
        assertTrue(desktopLyric)
        rule.onNode(isToggleable()).performClick()
        rule.waitForIdle()
        assertFalse(desktopLyric)
    }

    @Test
    fun theFontSizeIsKeptAndEnlargesTheHomeScreensTexts() {
        back()
        fun tabHeight() = rule.onAllNodes(hasText("Songs")).onFirst().fetchSemanticsNode().size.height
        val before = tabHeight()
        rule.shown(hasContentDescription("Settings")).performClick()
        rule.click("Common")
        rule.click("Text size")
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(1.5f) }
        rule.click("OK")
        rule.waitForText("150%")
        assertEquals(1.5f, app.getSharedPreferences("Setting", 0).getFloat("font_scale", 1f))
        back()
        back()
        assertTrue(tabHeight() > before)
    }
}
