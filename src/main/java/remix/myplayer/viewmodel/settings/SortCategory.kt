package remix.myplayer.viewmodel.settings

/** What a sort order is kept for: a library tab, or the song list of a detail screen of that kind. */
enum class SortCategory {
    SONG, ALBUM, ARTIST, GENRE, PLAYLIST, FOLDER,
    ALBUM_DETAIL, ARTIST_DETAIL, GENRE_DETAIL, PLAYLIST_DETAIL, FOLDER_DETAIL,
}
