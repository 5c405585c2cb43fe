/*
 * Draws one row of an SMB file list for a given index. It takes the SmbFile at that position and
 * passes it to SmbFileItem.FileRow with two handlers. One is a SmbSelectLambda over the selection
 * mode, the file, the Smb entry, the shared selectedFiles collection and dialogState. The other is
 * a SmbFileClickLambda over the Smb entry, the file, the browser PlaybackViewModel, the y_2 scope
 * and both view models. Each handler is cached on its own and rebuilt only when its own inputs
 * change, so a change to a view model leaves the select handler in place.
 */
package remix.myplayer.ui.screen.smb;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.snapshots.q_2;

import java.util.List;

import kotlin.x_2;

import kotlinx.coroutines.y_2;

import remix.myplayer.data.db.room.entity.Smb;
import remix.myplayer.data.model.smb.SmbFile;
import remix.myplayer.viewmodel.PlaybackViewModel;
import remix.myplayer.viewmodel.SmbViewModel;
import remix.myplayer.viewmodel.settings.SettingsViewModel;

public final class SmbFileListContent implements R4.g {
    public final boolean isSelectionMode;
    public final Smb smb;
    /**
     * One collection shared by every row; its identity is part of the select handler's change
     * check.
     */
    public final q_2 selectedFiles;
    public final PlaybackViewModel browser;
    public final y_2 scope;
    public final SmbViewModel smbViewModel;
    public final SettingsViewModel settingsViewModel;
    public final MutableState dialogState;
    public final List files;

    public SmbFileListContent(List files, boolean isSelectionMode, Smb smb, q_2 selectedFiles, PlaybackViewModel browser, y_2 scope, SmbViewModel smbViewModel, SettingsViewModel settingsViewModel, MutableState dialogState) {
        this.files = files;
        this.isSelectionMode = isSelectionMode;
        this.smb = smb;
        this.selectedFiles = selectedFiles;
        this.browser = browser;
        this.scope = scope;
        this.smbViewModel = smbViewModel;
        this.settingsViewModel = settingsViewModel;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.f_2 itemScope = (androidx.compose.foundation.lazy.f_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        m_2 composer = (m_2) composerArg;
        int dirty = ((Number) changedArg).intValue();
        // When neither bit 2 nor bit 4 is set, the result of f on the scope picks 4 or 2. Bits 16
        // and 32 are filled the same way from d on the index.
        if ((dirty & 6) == 0) {
            dirty |= ((r_2) composer).f(itemScope) ? 4 : 2;
        }
        if ((dirty & 48) == 0) {
            dirty |= ((r_2) composer).d(index) ? 32 : 16;
        }
        // Rows skip only when dirty & 147 equals 146, for example scope bit 2, index bit 16 and
        // bit 128 set with bit 1 clear.
        boolean shouldCompose = (dirty & 147) != 146;
        int forceFlag = dirty & 1;
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.O(forceFlag, shouldCompose)) {
            SmbFile smbFile = (SmbFile) this.files.get(index);
            composerImpl.X(-709361613);
            composerImpl.X(-1224400529);
            boolean modeChanged = composerImpl.h(this.isSelectionMode) | composerImpl.f(smbFile);
            Smb smb = this.smb;
            // The single | runs every check, so each input is compared on every pass even after
            // one has already changed.
            boolean selectInputsChanged = modeChanged | composerImpl.i(smb) | composerImpl.f(this.selectedFiles);
            Object onSelect = composerImpl.L();
            Z_2 empty = l_2.a;
            if (selectInputsChanged || onSelect == empty) {
                boolean selectionMode = this.isSelectionMode;
                // isSelectionMode is read when the handler is built, so a mode switch takes effect
                // only through the h check above.
                onSelect = new SmbSelectLambda(selectionMode, smbFile, smb, this.selectedFiles, this.dialogState);
                composerImpl.i0(onSelect);
            }
            Function0 selectAction = (Function0) onSelect;
            composerImpl.q(false);
            composerImpl.X(-1224400529);
            boolean fileChanged = composerImpl.i(smb) | composerImpl.f(smbFile) | composerImpl.i(this.browser) | composerImpl.i(this.scope);
            SmbViewModel smbViewModel = this.smbViewModel;
            boolean viewModelChanged = fileChanged | composerImpl.i(smbViewModel);
            SettingsViewModel settingsViewModel = this.settingsViewModel;
            boolean clickInputsChanged = viewModelChanged | composerImpl.i(settingsViewModel);
            Object onClick = composerImpl.L();
            if (clickInputsChanged || onClick == empty) {
                onClick = new SmbFileClickLambda(smb, smbFile, this.browser, this.scope, smbViewModel, settingsViewModel);
                composerImpl.i0(onClick);
            }
            R4.c_2 clickAction = (R4.c_2) onClick;
            composerImpl.q(false);
            SmbFileItem.FileRow(smbFile, selectAction, clickAction, composerImpl, 0);
            composerImpl.q(false);
        } else {
            // Skipped rows call R() instead of building handlers or the file row.
            composerImpl.R();
        }
        return x_2.a;
    }
}
