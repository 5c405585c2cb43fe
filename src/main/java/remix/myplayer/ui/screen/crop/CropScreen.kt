/*
 * Lets the user pick an image, previews it as a centred square, and writes that square as a JPEG
 * to a given Uri. The picked bitmap lives in a CropState held by an AndroidViewModel, so it
 * survives recomposition and configuration changes. The screen launches the system content picker
 * only while no image is loaded. CropSaveButton receives the scope, the state, the target Uri and
 * onCrop. CropState.save does the cropping and writing on the IO dispatcher and runs its callbacks
 * on the main thread.
 */
package remix.myplayer.ui.screen.crop

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import remix.myplayer.R
import remix.myplayer.ui.screen.CropSaveButton
import remix.myplayer.ui.screen.setting.SettingPage

/**
 * Picks an image, shows the square that will be kept, and saves it as a JPEG to [uri]: then [onCrop].
 * Without a picked image, [onBack].
 */
@Composable
fun CropScreen(uri: Uri, onCrop: () -> Unit, onBack: () -> Unit) {
    val context = LocalContext.current
    val viewModel: CropViewModel = viewModel()
    val scope = rememberCoroutineScope()
    // A cancelled pick delivers null, which leaves the screen through onBack.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { picked ->
        if (picked != null) viewModel.setImageUri(picked) else onBack()
    }
    // Checking the view model's image means that coming back with an image already loaded, for
    // example after a rotation, does not open the picker again.
    LaunchedEffect(Unit) { if (viewModel.state.image == null) picker.launch("image/*") }
    SettingPage(stringResource(R.string.crop)) { padding ->
        Box(Modifier.padding(padding).fillMaxWidth()) {
            viewModel.state.image?.let {
                // ContentScale.Crop in a 1:1 box shows the same centred square that save keeps.
                Image(it.asImageBitmap(), "CropImage", Modifier.fillMaxWidth().aspectRatio(1f), contentScale = ContentScale.Crop)
            }
            Box(Modifier.align(Alignment.BottomEnd).padding(16.dp)) {
                CropSaveButton(scope, viewModel.state, context, uri, onCrop, {})
            }
        }
    }
}

/** The picked image; [save] keeps its centre square. */
class CropState {
    var image by mutableStateOf<Bitmap?>(null)

    /** Writes the centre square of the image as a JPEG to [uri], then [onSaved]; [onFinished] runs either way. */
    fun save(scope: CoroutineScope, context: Context, uri: Uri, onSaved: () -> Unit, onFinished: () -> Unit) {
        // With no image nothing is written and onSaved is skipped. onFinished still runs, at once
        // and on the caller's thread.
        val source = image ?: return onFinished()
        // The callbacks navigate, so they run on the main thread.
        scope.launch(Dispatchers.Main) {
            val saved = withContext(Dispatchers.IO) {
                // Any exception while cropping, opening or writing, including a failed !! on a
                // missing path or stream, is caught and becomes false.
                runCatching {
                    val side = minOf(source.width, source.height)
                    // For a 1200×800 image, side is 800 and the square starts at x = (1200 − 800)
                    // / 2 = 200, y = 0.
                    val square = Bitmap.createBitmap(source, (source.width - side) / 2, (source.height - side) / 2, side, side)
                    // A file Uri is written directly through its path; any other scheme goes
                    // through the content resolver.
                    val out = if (uri.scheme == "file") File(uri.path!!).outputStream() else context.contentResolver.openOutputStream(uri)!!
                    // use closes the stream even when compress throws. Whether saving succeeded
                    // depends only on whether an exception was thrown, not on the Boolean that
                    // compress returns.
                    out.use { square.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                }.isSuccess
            }
            // onSaved runs only after a successful write; onFinished runs after it in both cases.
            if (saved) onSaved()
            onFinished()
        }
    }
}

class CropViewModel(application: Application) : AndroidViewModel(application) {
    val state = CropState()

    /** Loads the image at [uri] to crop. */
    fun setImageUri(uri: Uri) {
        // Decoding runs on the calling thread. A null stream or an image that cannot be decoded
        // sets image to null, so no preview is shown.
        state.image = getApplication<Application>().contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream)
    }
}
