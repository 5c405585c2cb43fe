package remix.myplayer.ui.widget.popup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.l0_2
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.audio.Album
import remix.myplayer.data.model.audio.Artist
import remix.myplayer.data.model.audio.Folder
import remix.myplayer.data.model.audio.Genre
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.util.ext.clickableState
import remix.myplayer.viewmodel.rememberBottomSheetDialogNavigator
import remix.myplayer.viewmodel.rememberMenuViewModel
import remix.myplayer.viewmodel.rememberSettingViewModel
import theme.LocalAppTheme
import theme.iconTint

@Composable
fun SongPopupMenu(
    expanded: Boolean,
    model: APlayerModel,
    onDismissRequest: () -> Unit,
) {
    val navController = LocalNavController.current
    val scope = rememberCoroutineScope()
    val bottomSheetDialogNavigator = rememberBottomSheetDialogNavigator()
    val menuViewModel = rememberMenuViewModel()
    val settingViewModel = rememberSettingViewModel()

    // Menu entries depend on the model type, and any other APlayerModel subtype throws during
    // composition. Each id serves both as the label and as the action key for doSongPopAction.
    val singleRow = when (model) {
        is Album -> listOf(2131755590, 2131755063, 2131755064, 2131755213)
        is Artist -> listOf(2131755590, 2131755063, 2131755064, 2131755213)
        is PlayList -> listOf(2131755590, 2131755063, 2131755064, 2131755629, 2131755213)
        is Genre -> listOf(2131755590, 2131755063, 2131755064)
        is Folder -> listOf(2131755590, 2131755063, 2131755064, 2131755213)
        else -> throw IllegalArgumentException("unknown model: $model")
    }

    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = Modifier.wrapContentSize(Alignment.TopEnd),
        containerColor = LocalAppTheme.current.popupBackground(),
    ) {
        // Each click dismisses the menu before running its action.
        singleRow.forEach { resId ->
            DropdownMenuItem(
                text = {
                    Text(text = stringResource(resId))
                },
                onClick = {
                    onDismissRequest()
                    doSongPopAction(
                        resId,
                        scope,
                        bottomSheetDialogNavigator,
                        model,
                        menuViewModel,
                        settingViewModel,
                        navController,
                    )
                }
            )
        }
    }
}

@Composable
fun SongPopupButton(
    modifier: Modifier = Modifier,
    model: APlayerModel,
    inSmall: Boolean,
) {
    // A click sets this, and the menu's dismiss callback clears it.
    var clicked by remember { mutableStateOf(false) }

    Box(
        modifier = l0_2.m(
            modifier.clickableState(false, inSmall) { clicked = true },
            dimensionResource(2131099899)
        ),
        contentAlignment = Alignment.Center,
    ) {
        SongPopupMenu(clicked, model) { clicked = false }
        Image(
            painter = painterResource(2131165422),
            contentDescription = "PopupButton",
            colorFilter = ColorFilter.tint(iconTint(LocalAppTheme.current)),
        )
    }
}
