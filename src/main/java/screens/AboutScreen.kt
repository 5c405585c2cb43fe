package screens

import android.os.Build
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.PrimaryText
import remix.myplayer.R
import remix.myplayer.ui.screen.setting.SettingPage

/** About: the app's name and version, and the device's facts for feedback. */
@Composable
fun AboutScreen() = SettingPage(stringResource(R.string.about)) { padding ->
    val context = LocalContext.current
    Column(Modifier.padding(padding).padding(16.dp)) {
        PrimaryText(stringResource(R.string.app_name) + " " + context.packageManager.getPackageInfo(context.packageName, 0).versionName)
        PrimaryText("DISPLAY: ${Build.DISPLAY}\nSUPPORTED_ABIS: ${Build.SUPPORTED_ABIS.contentToString()}\nMANUFACTURER: ${Build.MANUFACTURER}\n" +
            "MODEL: ${Build.MODEL}\nRELEASE: ${Build.VERSION.RELEASE}\nSDK_INT: ${Build.VERSION.SDK_INT}", Modifier.padding(top = 8.dp), maxLines = 6)
    }
}
