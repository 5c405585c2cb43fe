package remix.myplayer

import androidx.activity.compose.ComposeHost
import androidx.activity.compose.setContent
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import remix.myplayer.ui.activity.ComposeActivity
import remix.myplayer.viewmodel.libraryViewModel
import remix.myplayer.viewmodel.settingsViewModel
import remix.myplayer.viewmodel.vmLibrary
import remix.myplayer.viewmodel.vmSettings

@RunWith(RobolectricTestRunner::class)
class ViewModelGraphTest {
    @Test
    fun accessorsShareTheGraphsViewModels() {
        val activity = Robolectric.buildActivity(ComposeActivity::class.java).setup().get()
        var got = emptyList<Any>()
        activity.setContent { got = listOf(vmSettings, settingsViewModel(), vmLibrary, libraryViewModel()) }
        ComposeHost.sceneOf(activity)!!.render(0)
        assertSame(got[0], got[1])
        assertSame(got[2], got[3])
    }
}
