package remix.myplayer.ui.screen.setting

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.h0_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.H_2
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bumptech.glide.i
import permission.PermissionHelper
import remix.myplayer.App
import remix.myplayer.R
import remix.myplayer.data.prefs.LyricPreferences
import remix.myplayer.ui.screen.setting.logic.common.FontScaleSettingContent
import remix.myplayer.ui.screen.setting.logic.lyric.DesktopLyricUiState
import remix.myplayer.ui.screen.setting.logic.lyric.ObserverDisposable
import remix.myplayer.ui.screen.setting.logic.lyric.ResumeObserver

// The categories' settings. Those of the categories still empty come with their settings.
@Composable fun commonSettings() = FontScaleSettingContent()

@Composable fun playSettings() = Unit

@Composable fun colorSettings() = Unit

@Composable fun librarySettings() = Unit

@Composable fun playingScreenSettings() = Unit

@Composable fun coverSettings() = Unit

@Composable fun notificationSettings() = Unit

@Composable fun otherSettings() = Unit

/** A setting's title with its switch; [onChange] gets the switch's new state. */
@Composable
fun SettingSwitch(titleRes: Int, checked: Boolean, onChange: (Boolean) -> Unit) =
    Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        i(stringResource(titleRes), Modifier.weight(1f))
        Switch(checked, onChange)
    }

/**
 * Desktop lyrics: on once the user wants them and the app may draw over other apps. Turning them on
 * without that permission asks for it; back in the app, the permission is checked again and they turn
 * on once it is granted.
 */
@Composable
fun lyricSettings() {
    val context = LocalContext.current
    val preferences = remember { (context.applicationContext as App).component.localCacheProvider.get<LyricPreferences>() }
    val uiState = remember { h0_2(mutableStateOf(DesktopLyricUiState(PermissionHelper.hasPermission(context), preferences.desktopLyric, false))) }
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner) {
        val observer = ResumeObserver(context, uiState)
        val lifecycleOwner = H_2(owner)
        lifecycleOwner.K().a(observer)
        val disposable = ObserverDisposable(lifecycleOwner, observer)
        onDispose { disposable.dispose() }
    }
    val state = uiState.value
    LaunchedEffect(state) { preferences.desktopLyric = state.userWantsEnabled && state.hasPermission }
    SettingSwitch(R.string.desktop_lyric, state.userWantsEnabled && state.hasPermission) { on ->
        // The masks keep the fields that a change leaves (1 the permission, 2 the wish, 4 the wait).
        uiState.value = when {
            !on -> DesktopLyricUiState.copy(state, false, false, false, 1)
            state.hasPermission -> DesktopLyricUiState.copy(state, false, true, false, 1)
            else -> {
                context.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                DesktopLyricUiState.copy(state, false, true, true, 1)
            }
        }
    }
}
