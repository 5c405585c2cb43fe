/*
 * Checks, inside one composition, that the vmSettings and vmLibrary accessors return the same
 * instances that settingsViewModel() and libraryViewModel() give, so both ways of reaching them
 * share one graph.
 */
package remix.myplayer

import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remix.myplayer.viewmodel.libraryViewModel
import remix.myplayer.viewmodel.settingsViewModel
import remix.myplayer.viewmodel.vmLibrary
import remix.myplayer.viewmodel.vmSettings

@RunWith(RobolectricTestRunner::class)
class ViewModelGraphTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun accessorsShareTheGraphsViewModels() {
        var got = emptyList<Any>()
        // All four values are taken in one setContent call, so they come from the same
        // composition; got stays empty until that composition runs, which is why the test waits
        // for idle before indexing it.
        rule.launchApp().onActivity { it.setContent { got = listOf(vmSettings, settingsViewModel(), vmLibrary, libraryViewModel()) } }
        rule.waitForIdle()
        assertSame(got[0], got[1])
        assertSame(got[2], got[3])
    }
}
