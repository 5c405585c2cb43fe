/*
 * Two settings pages list the saved SMB shares and WebDAV servers through one generic ServerList.
 * Each screen collects its view model's servers as lifecycle-aware state, has the view model load
 * them, and tells ServerList how to label, delete, browse and save an entry. ServerList owns the
 * add and edit form. Opening the form fills one string per field, either blank or taken from the
 * entry. Confirming passes those strings, with the edited entry or null when adding, to the
 * screen's save action, which reads them back by position.
 */
package remix.myplayer.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bumptech.glide.PrimaryText
import com.bumptech.glide.SecondaryText
import remix.myplayer.R
import remix.myplayer.ui.dialog.SettingDialog
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.ui.dialog.rememberDialogState
import remix.myplayer.ui.screen.setting.SettingPage
import remix.myplayer.viewmodel.smbViewModel
import remix.myplayer.viewmodel.webDavViewModel

/** The saved SMB shares, newest first: add one, tap one to edit it, or delete it; the form's checks are SmbSaveAction's. */
@Composable
fun SmbListScreen() {
    val viewModel = smbViewModel()
    val context = LocalContext.current
    val servers by viewModel.servers.collectAsStateWithLifecycle()
    // Keyed on the view model, so load runs when the screen enters composition and again only if
    // the view model instance changes, not on every recomposition.
    LaunchedEffect(viewModel) { viewModel.load() }
    // Remembered per view model, so the save action built with this Context is not rebuilt on each
    // recomposition.
    val save = remember(viewModel) { SmbSaveAction(context, viewModel) }
    val navController = LocalNavController.current
    // The field order is a contract shared by three places: the name list, the values lambda and
    // the save lambda all use index 0 alias, 1 domain, 2 account, 3 password, 4 server, 5 share. A
    // null domain shows as an empty field. A tap passes the share object itself to navigate.
    ServerList(stringResource(R.string.smb), servers, { it.alias to it.lastUrl }, viewModel::delete, { navController.navigate(it) },
        listOf(R.string.alias, R.string.domain, R.string.account, R.string.password, R.string.server, R.string.share),
        { smb -> smb?.run { listOf(alias, domain.orEmpty(), account, pwd, server, share) } }) { fields, smb -> save(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], smb) }
}

/** The saved WebDAV servers, newest first: add one, tap one to edit it, or delete it; the form's checks are WebDavSaveAction's. */
@Composable
fun WebDavListScreen() {
    val viewModel = webDavViewModel()
    val context = LocalContext.current
    val servers by viewModel.servers.collectAsStateWithLifecycle()
    LaunchedEffect(viewModel) { viewModel.load() }
    val save = remember(viewModel) { WebDavSaveAction(context, viewModel) }
    val navController = LocalNavController.current
    // Four fields, in the order alias, account, password, server, are read and written by the same
    // indices. The row's second line shows the server address.
    ServerList(stringResource(R.string.webdav), servers, { it.alias to it.server }, viewModel::delete, { navController.navigate(it) },
        listOf(R.string.alias, R.string.account, R.string.password, R.string.server),
        { webDav -> webDav?.run { listOf(alias, account, pwd, server) } }) { fields, webDav -> save(fields[0], fields[1], fields[2], fields[3], webDav) }
}

/**
 * A page of [servers] titled [title], each shown by its name and address ([label]) with its edit and delete buttons; a tap
 * [browse]s one. The form of [fieldNames] adds one (its fields
 * empty) or edits one (its fields as [values] gives them).
 */
@Composable
private fun <T> ServerList(title: String, servers: List<T>, label: (T) -> Pair<String, String>, delete: (T) -> Unit, browse: (T) -> Unit, fieldNames: List<Int>,
                           values: (T?) -> List<String>?, save: (List<String>, T?) -> Unit) {
    // The form starts hidden; open shows it.
    val dialogState = rememberDialogState(false)
    // The entry being edited, or null while adding. It picks the dialog's title and is handed back
    // to save on confirm.
    val editing = remember { mutableStateOf<T?>(null) }
    // Holds one string per entry of fieldNames, index for index. All are blank until open fills
    // them.
    val fields = remember { mutableStateOf(List(fieldNames.size) { "" }) }
    // Sets both the edited entry and every field before showing the dialog, so text typed into an
    // earlier cancelled form never carries over. A null entry makes values return null, which
    // falls back to blank fields.
    fun open(server: T?) {
        editing.value = server
        fields.value = values(server) ?: List(fieldNames.size) { "" }
        dialogState.show()
    }
    SettingPage(title) { padding ->
        Column(Modifier.padding(padding)) {
            // Adding opens the form with a null entry, so every field starts blank.
            IconButton({ open(null) }) { Icon(Icons.Default.Add, stringResource(R.string.add)) }
            LazyColumn {
                items(servers) { server ->
                    Row(Modifier.fillMaxWidth().clickable { browse(server) }.padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
                        // label gives the first line (name) and second line (address) of the row.
                        val (name, address) = label(server)
                        Column(Modifier.weight(1f)) {
                            PrimaryText(name)
                            SecondaryText(address)
                        }
                        IconButton({ open(server) }) { Icon(Icons.Default.Edit, stringResource(R.string.edit)) }
                        // Delete calls straight through to the given function; no confirmation
                        // step runs here.
                        IconButton({ delete(server) }) { Icon(Icons.Default.Delete, stringResource(R.string.delete)) }
                    }
                }
            }
        }
    }
    // Each keystroke replaces the whole list with a copy holding the new text at that index, so
    // the state holder sees a new value and the field recomposes. Only the field labelled with the
    // password string is masked. Confirm hands the current strings and the edited entry to save.
    SettingDialog(dialogState, if (editing.value == null) R.string.add else R.string.edit, {
        Column {
            fieldNames.forEachIndexed { index, name ->
                OutlinedTextField(fields.value[index], { text -> fields.value = fields.value.toMutableList().also { it[index] = text } },
                    label = { Text(stringResource(name)) }, singleLine = true,
                    visualTransformation = if (name == R.string.password) PasswordVisualTransformation() else VisualTransformation.None)
            }
        }
    }, R.string.confirm, { save(fields.value, editing.value) }, 0, {}, R.string.cancel)
}
