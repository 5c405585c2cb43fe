package remix.myplayer.ui.screen.setting

import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTextReplacement
import android.text.format.Formatter
import java.io.File
import java.util.Locale
import remix.myplayer.data.prefs.AppPreferences
import remix.myplayer.data.prefs.DisplayPreferences
import ui.theme.ThemeStateHolder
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
import org.robolectric.annotation.GraphicsMode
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
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    private val prefs get() = app.getSharedPreferences("Setting", 0)

    private fun toggle(title: String) = rule.onNode(isToggleable() and hasText(title)).performClick().also { rule.waitForIdle() }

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
        toggle("Desktop lyrics")
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)
        assertFalse(desktopLyric)
        rule.onNode(isToggleable() and hasText("Desktop lyrics")).assertIsOff()
        // The user grants it in the system's screen and comes back.
        ShadowSettings.setCanDrawOverlays(true)
        scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        rule.waitForIdle()
        rule.onNode(isToggleable() and hasText("Desktop lyrics")).assertIsOn()
        assertTrue(desktopLyric)
        toggle("Desktop lyrics")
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

    @Test
    fun alwaysDarkTurnsTheAppDarkAndIsKeptForTheNextStart() {
        rule.click("Common")
        rule.click("Theme")
        rule.click("Always dark")
        rule.waitForText("Always dark")
        back()
        back()
        // The library's empty list shows the dark theme's background.
        val home = rule.onRoot().captureToImage().asAndroidBitmap()
        assertEquals(0xFF212121.toInt(), home.getPixel(10, home.height * 2 / 3))
        assertEquals("always_on", prefs.getString("theme_mode", null))
        // The next start's theme, as the app builds it, is dark too.
        assertEquals("dark", ThemeStateHolder(DisplayPreferences(app, AppPreferences(app))).theme.theme)
    }

    @Test
    fun theColourSettingsSetTheNightModeAndTheThemeColourThatTheAccentFollows() {
        rule.click("Colour")
        toggle("Night mode")
        assertEquals("always_on", prefs.getString("theme_mode", null))
        toggle("Follow the system's night mode")
        assertEquals("follow_system", prefs.getString("theme_mode", null))
        rule.onNode(isToggleable() and hasText("Night mode")).assertIsOff()
        rule.click("Theme colour")
        rule.onNode(hasSetTextAction()).performTextReplacement("zz ff0000")
        rule.click("OK")
        assertEquals(0xFFFF0000.toInt(), prefs.getInt("primary_color", 0))
        // The light theme's accent is the theme colour: the text size slider shows it.
        back()
        rule.click("Common")
        rule.click("Text size")
        val slider = rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).captureToImage().asAndroidBitmap()
        assertTrue((0 until slider.width).any { slider.getPixel(it, slider.height / 2) == 0xFFFF0000.toInt() })
    }

    @Test
    fun aLanguageIsKeptAndAppliedAndTheAppStartsAgainInIt() {
        rule.click("Common")
        rule.click("Language")
        rule.click("English")
        assertEquals(1, prefs.getInt("language", 0))
        assertEquals(Locale.ENGLISH, app.resources.configuration.locales[0])
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(ComposeActivity::class.java.name, restart.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)
    }

    @Test
    fun clearingTheCacheShowsItsSmallerSize() {
        File(app.cacheDir, "covers/cover.jpg").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(300_000))
        rule.click("Other")
        rule.waitForText(Formatter.formatFileSize(app, app.cacheDir.walk().filter { it.isFile }.sumOf { it.length() }))
        rule.click("Clear the cache")
        rule.click("OK")
        rule.waitForText(Formatter.formatFileSize(app, 0))
        assertFalse(File(app.cacheDir, "covers").exists())
    }

    @Test
    fun theAboutScreenShowsTheVersionAndTheDevice() {
        rule.click("Other")
        rule.click("About")
        rule.waitForText("Music Player 2.1.0.0")
        assertTrue(rule.texts().any { "SDK_INT: 35" in it })
    }
}
