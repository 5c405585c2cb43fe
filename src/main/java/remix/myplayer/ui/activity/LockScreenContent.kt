/*
 * Draws the lock-screen player: a layer the user drags to the right to dismiss, holding a
 * background image, the cover, title, artist, transport buttons and two lyric lines. Loading the
 * cover through Glide feeds a listener, which sets a background bitmap and a Palette swatch. Those
 * two remembered states then color every text. The store's progress drives the karaoke progress of
 * the current line, which is bounded by the next line's time or by the end of the song.
 */
package remix.myplayer.ui.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.palette.graphics.Palette
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.launch
import remix.myplayer.R
import remix.myplayer.lyric.LyricManager
import remix.myplayer.lyric.LyricState
import remix.myplayer.service.playback.PlaybackCommands
import remix.myplayer.service.playback.PlaybackController
import remix.myplayer.service.playback.PlaybackStore
import remix.myplayer.ui.widget.app.rememberPlayPosition
import remix.myplayer.ui.widget.lyric.KaraokeLyricText
import remix.myplayer.util.ext.simpleClickable
import ui.theme.LocalAppTheme

/**
 * Takes the controller for the song and the play flag, the lyric lines already picked for the
 * current position, and the manager for its time offset.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun LockScreenContent(
    playback: PlaybackController,
    lyricState: LyricState,
    lyricManager: LyricManager,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val screenWidth = with(density) { LocalConfiguration.current.screenWidthDp.toDp() }
    // Horizontal drag offset in pixels. It is clamped at 0, so the content only moves right.
    val offsetX = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    // Speed, the playing flag and progress come from the store. The cover, title and play button
    // read the controller passed in.
    val playbackState by PlaybackStore.state.collectAsStateWithLifecycle()
    val playProgress by PlaybackStore.progress.collectAsStateWithLifecycle()
    // The position estimated from the last reported position, the duration, the playing flag and
    // the speed. In this function it feeds only the lyric progress below.
    val position = rememberPlayPosition(
        playProgress.position,
        playProgress.duration,
        playbackState.isPlaying,
        playbackState.speed
    )

    Box(
        modifier = Modifier.fillMaxSize()
            .background(Color.White, RectangleShape)
            .offset(x = with(density) { offsetX.value.toDp() })
            .pointerInput(Unit) {
                // swipe to the right to leave the lock screen
                detectHorizontalDragGestures(
                    onDragEnd = {
                        scope.launch {
                            // Releasing past half of screenWidth.value finishes the Activity, if
                            // the context is one. Otherwise the content animates back to 0.
                            if (offsetX.value > screenWidth.value / 2) {
                                (context as? Activity)?.finish()
                            } else {
                                // Falls back to Animatable's default animation.
                                offsetX.animateTo(0f)
                            }
                        }
                    },
                    onHorizontalDrag = { change, dragAmount ->
                        change.consume()
                        scope.launch {
                            // Each drag step adds its delta and then clamps at 0. At 100 px, a
                            // step of −150 lands at 0, not at −50.
                            offsetX.snapTo((offsetX.value + dragAmount).coerceAtLeast(0f))
                        }
                    }
                )
            }
    ) {
        // Decoded once, then reused whenever the cover fails to load or is not a BitmapDrawable.
        val defaultCover = remember { BitmapFactory.decodeResource(context.resources, R.drawable.theme_cover_dark) }
        // Null until the first cover, or the default cover, is applied. Until then no background
        // image is drawn.
        var background by remember { mutableStateOf<Bitmap?>(null) }
        // A gray swatch until the first cover is analysed, so the text colors exist before any
        // load finishes.
        var swatch by remember { mutableStateOf(Palette.Swatch(Color.Gray.toArgb(), 100)) }

        // Copied to a local val so the null check can smart-cast. A delegated var cannot be
        // smart-cast.
        val backgroundBitmap = background
        if (backgroundBitmap != null) {
            // Drawn first in the Box, so it sits beneath the column, cropped to fill the screen.
            Image(
                bitmap = backgroundBitmap.asImageBitmap(),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val appTheme = LocalAppTheme.current
            // The failure and loading states both show the theme's default cover resource.
            val failure = placeholder(appTheme.defaultCoverRes())
            val loading = placeholder(appTheme.defaultCoverRes())
            // The request uses the controller's song as its model. A new song starts a new request
            // whose listener refreshes the background and the swatch.
            GlideImage(
                model = playback.song,
                contentDescription = "LockScreenCover",
                modifier = Modifier.background(Color.White, RectangleShape).size(210.dp)
                    .padding(1.5.dp),
                loading = loading,
                failure = failure,
                requestBuilderTransform = { request ->
                    val applyCover = { cover: Bitmap ->
                        scope.launch {
                            background = cover
                            // The previous swatch stays when Palette finds no dominant swatch.
                            Palette.from(cover).generate().dominantSwatch?.let { swatch = it }
                        }
                    }
                    request.addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A failed load still sets the background and colors, using the
                            // decoded default cover.
                            applyCover(defaultCover)
                            // Returning false lets Glide go on to show the placeholder or image.
                            // The listener only feeds the background and colors.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Only a BitmapDrawable yields its bitmap. Any other drawable falls
                            // back to the default cover for the background and colors.
                            applyCover((resource as? BitmapDrawable)?.bitmap ?: defaultCover)
                            return false
                        }
                    })
                },
            )
            val song = playback.song
            Text(
                text = song.title,
                modifier = Modifier
                    .padding(top = 40.dp)
                    .padding(horizontal = 10.dp),
                color = Color(swatch.titleTextColor),
                fontSize = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = song.artist,
                modifier = Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 10.dp),
                color = Color(swatch.bodyTextColor),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Row(
                modifier = Modifier.padding(30.dp),
                horizontalArrangement = Arrangement.spacedBy(30.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.lock_btn_prev),
                    contentDescription = "LockScreenPlay",
                    modifier = Modifier.simpleClickable { PlaybackCommands.previous() },
                )
                // The icon follows the controller's isPlaying. Taps on all three buttons go
                // through PlaybackCommands rather than through the controller parameter.
                Image(
                    painter = painterResource(if (playback.isPlaying) R.drawable.lock_btn_pause else R.drawable.lock_btn_play),
                    contentDescription = "LockScreenPlay",
                    modifier = Modifier.simpleClickable { PlaybackCommands.togglePlay() },
                )
                Image(
                    painter = painterResource(R.drawable.lock_btn_next),
                    contentDescription = "LockScreenPlay",
                    modifier = Modifier.simpleClickable { PlaybackCommands.next() },
                )
            }
            Column(
                modifier = Modifier
                    .padding(top = 40.dp)
                    .padding(12.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Null when there is no current line. In that case the progress is null as well.
                val currentLyric = lyricState.currentLine
                val highlightColor = Color(swatch.titleTextColor)
                // The same color at 45% opacity, passed as the second color.
                val normalColor = Color(swatch.titleTextColor).copy(alpha = 0.45f)
                val nextLyric = lyricState.nextLine
                // how far the current line has been sung, bounded by the next line or the song end
                val lineProgress = if (currentLyric != null) {
                    // The playback position is shifted by lyricManager.offset, and the duration
                    // fallback gets the same shift.
                    val start = position + lyricManager.offset
                    val end = nextLyric?.time ?: (playProgress.duration + lyricManager.offset)
                    // Example: position 30000 and offset 500, with the next line at 33000, give a
                    // start of 30500 and an end of 33000. On the last line, a duration of 200000
                    // gives an end of 200500.
                    LyricManager.lineProgress(currentLyric, start, end)
                } else {
                    null
                }
                KaraokeLyricText(highlightColor, normalColor, 16.sp, false, lineProgress, currentLyric)
                Spacer(Modifier.height(8.dp))
                val translation = currentLyric?.translation
                // Shows the current line's translation when it is non-blank, else the next line,
                // else nothing.
                val secondLine = if (translation != null && !translation.isBlank()) {
                    translation
                } else {
                    // Falls back to an empty string when there is no next line, so the Text still
                    // takes up its single line.
                    nextLyric?.content ?: ""
                }
                // At 85% opacity, the second line sits between the highlight color and the normal
                // color.
                Text(
                    text = secondLine,
                    color = Color(swatch.titleTextColor).copy(alpha = 0.85f),
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
