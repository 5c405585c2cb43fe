/*
 * Bundles a root and an input dialog state with input text and song ids.
 */
package remix.myplayer.ui.dialog

data class ImportPlayListState(
    val rootDialogState: DialogState,
    val inputDialogState: DialogState,
    val inputText: String,
    val songIds: List<Long>,
)
