package model

// A row of the MetaDataCache table: tags read from a remote file.
data class MetaDataCache(
    val url: String,
    val title: String,
    val artist: String,
    val album: String,
    val duration: Int,
    val fileSize: Long,
    val lastModified: Long,
    val year: String,
    val genre: String,
    val track: String,
    val updateTime: Long,
)
