package remix.myplayer.data.model.smb

/** An entry of a share's folder: its [name], its address [url], whether it is a folder and its size. */
data class SmbFile(val name: String, val url: String, val isDirectory: Boolean, val size: Long)
