/*
 * Renders a song-details screen and a crop save button. SongInfoContent lays out a scrollable
 * column: a square cover image (or a grey box when no bitmap exists), then labelled text fields
 * that show values from songInfo. Each field's edit goes straight to the matching songActions
 * update method rather than being held here, so what is displayed depends only on songInfo.
 * CropSaveButton is a small round button that passes its scope, context, uri and both callbacks on
 * to cropState.save when clicked.
 */
package remix.myplayer.ui.screen

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.AppComposeUtils
import kotlinx.coroutines.CoroutineScope
import remix.myplayer.R
import remix.myplayer.ui.activity.base.BaseActivity
import remix.myplayer.ui.dialog.DialogState
import remix.myplayer.ui.screen.crop.CropState
import remix.myplayer.util.ext.customClickable
import remix.myplayer.viewmodel.AlbumState
import remix.myplayer.viewmodel.SongActions
import remix.myplayer.viewmodel.SongInfoState
import theme.LocalThemeColors

/**
 * The whole screen is built from its parameters, so changing any of them recomposes it;
 * dialogState is used only to dismiss when the cover is tapped, and activityHost only for copying
 * the path.
 */
@Composable
fun SongInfoContent(
    paddingValues: PaddingValues,
    dialogState: DialogState,
    albumState: AlbumState,
    songInfo: SongInfoState,
    songActions: SongActions,
    activityHost: BaseActivity,
) {
    // Padding from paddingValues is applied before verticalScroll, so those insets stay fixed
    // around the scroll area, while the 20/16 dp padding applied after it scrolls with the
    // content.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(18.dp),
    ) {
        // The cover is 70% of the column's width and made square by aspectRatio(1F); for example,
        // a 320 dp content width gives a 224 x 224 dp cover. Clipping comes before clickable, so
        // the touch ripple follows the rounded corners.
        val coverModifier = Modifier
            .fillMaxWidth(0.7F)
            .aspectRatio(1F)
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = { dialogState.dismiss() })
        // The image and the placeholder share coverModifier, so the layout keeps the same size and
        // tap behaviour whether or not a bitmap is loaded.
        if (albumState.bitmap != null) {
            Image(
                bitmap = albumState.bitmap,
                contentDescription = "AlbumBitmap",
                modifier = coverModifier,
                contentScale = ContentScale.Crop,
            )
        } else {
            // Placeholder while no cover is available
            Box(modifier = coverModifier.background(Color.LightGray))
        }
        val infoModifier = Modifier.fillMaxWidth()
        // Of all the fields, only the display name passes the fourth positional flag, which is
        // true when the name is an empty string.
        AppComposeUtils.SelectionTextField(
            songInfo.displayName,
            R.string.displayName,
            infoModifier,
            songInfo.displayName.isEmpty(),
            onValueChanged = { songActions.updateDisplayName(it) },
        )
        AppComposeUtils.SelectionTextField(
            songInfo.artist,
            R.string.songArtist,
            infoModifier,
            onValueChanged = { songActions.updateArtist(it) },
        )
        AppComposeUtils.SelectionTextField(
            songInfo.album,
            R.string.songAlbum,
            infoModifier,
            onValueChanged = { songActions.updateAlbum(it) },
        )
        AppComposeUtils.SelectionTextField(
            songInfo.genre,
            R.string.genre,
            infoModifier,
            onValueChanged = { songActions.updateGenre(it) },
        )
        AppComposeUtils.SelectionTextField(
            songInfo.albumArtist,
            R.string.albumArtist,
            infoModifier,
            onValueChanged = { songActions.updateAlbumArtist(it) },
        )

        // Each pair of fields uses weight(1F), so both fields split the row width evenly after the
        // 8 dp gap; a 320 dp row gives each field 156 dp.
        Row(
            modifier = infoModifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            AppComposeUtils.SelectionTextField(
                songInfo.size,
                R.string.size,
                Modifier.weight(1F),
                onValueChanged = { songActions.updateSize(it) },
            )
            AppComposeUtils.SelectionTextField(
                songInfo.duration,
                R.string.duration,
                Modifier.weight(1F),
                onValueChanged = { songActions.updateDuration(it) },
            )
        }
        Row(
            modifier = infoModifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            AppComposeUtils.SelectionTextField(
                songInfo.bitRate,
                R.string.bit_rate,
                Modifier.weight(1F),
                onValueChanged = { songActions.updateBitRate(it) },
            )
            AppComposeUtils.SelectionTextField(
                songInfo.channel,
                R.string.channel,
                Modifier.weight(1F),
                onValueChanged = { songActions.updateChannel(it) },
            )
        }

        // The path field alone receives 16 sp as the provided text style. Its trailing icon copies
        // the current songInfo.path through activityHost.
        ProvideTextStyle(TextStyle(fontSize = 16.sp)) {
            AppComposeUtils.SelectionTextField(
                songInfo.path,
                R.string.filepath,
                infoModifier,
                trailingIcon = {
                    AppComposeUtils.CopyToClipboard(activityHost, songInfo.path)
                },
                onValueChanged = { songActions.updatePath(it) },
            )
        }
    }
}

/**
 * Draws a 48 dp circle filled with the theme's primary colour and a white save icon. Nothing is
 * saved here. When the button is clicked, all the arguments go to cropState.save, and that method
 * decides when onSaved and onFinished run.
 */
@Composable
fun CropSaveButton(
    scope: CoroutineScope,
    cropState: CropState,
    context: Context,
    uri: Uri,
    onSaved: () -> Unit,
    onFinished: () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(48.dp)
            .background(LocalThemeColors.current.primary, CircleShape)
            .customClickable(onClick = { cropState.save(scope, context, uri, onSaved, onFinished) }),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.icon_crop_save),
            contentDescription = "CustomSortSave",
            tint = Color.White,
        )
    }
}
