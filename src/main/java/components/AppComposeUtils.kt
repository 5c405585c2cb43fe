/*
 * Form helpers. One is a single-line outlined text field whose label comes from a string resource
 * and whose edits go to a callback. The other is a Share-icon button that copies text to the
 * system clipboard.
 */
package components

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** The song form's fields. */
object AppComposeUtils {
    /** A text field labelled [labelRes] whose edits go to [onValueChanged]; [isError] marks it. */
    @Composable
    fun SelectionTextField(
        value: String,
        labelRes: Int,
        modifier: Modifier,
        isError: Boolean = false,
        trailingIcon: (@Composable () -> Unit)? = null,
        onValueChanged: (String) -> Unit,
    ) = OutlinedTextField(value, onValueChanged, modifier, label = { Text(stringResource(labelRes)) }, trailingIcon = trailingIcon, isError = isError, singleLine = true)

    /** A button that copies [text] to [context]'s clipboard. */
    @Composable
    fun CopyToClipboard(context: Context, text: String) = IconButton({
        // The text is both the clip's label and its content. The non-null assertion throws if the
        // clipboard service is not available.
        context.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText(text, text))
    }) { Icon(Icons.Default.Share, "Copy") }
}
