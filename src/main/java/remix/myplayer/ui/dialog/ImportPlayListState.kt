package remix.myplayer.ui.dialog

/**
 * State for importing: the two dialog states, entered text and song ids.
 */
data class ImportPlayListState(
    val rootDialogState: DialogState2,
    val inputDialogState: DialogState2,
    val inputText: String,
    val songIds: List<Long>,
)
