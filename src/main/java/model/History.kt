package model

// A row of the History table: how often and when a song was played.
data class History(val id: Int, val audioId: Long, val playCount: Int, val lastPlay: Long)
