/*
 * Draws the default cover image for any song, with the song's album as the content description.
 */
package cover

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import remix.myplayer.R
import remix.myplayer.data.model.audio.Song

/** The song's cover; the default cover until a cover loader gives one. */
@Composable
fun SongCover(modifier: Modifier, song: Song) {
    Image(painterResource(R.drawable.album_empty_bg_day), song.album, modifier)
}
