package remix.myplayer.data.model.audio

// Anything the library lists and the detail screen opens: a song, album, artist, genre, folder or playlist.
interface APlayerModel
