/*
 * Draws one row of a WebDAV resource list for a given index. It takes the y4.a_2 resource at that
 * position and passes it to WebDavFileItem.FileRow with two handlers. One is a WebDavSelectLambda
 * over the selection mode, the resource, the shared selectedItems collection, the WebDav config
 * and dialogState. The other is a WebDavFileClickLambda over the resource, the config, the browser
 * PlaybackViewModel, the y_2 scope, both view models, the z4.b_2 clientHolder and scrollState.
 * Each handler is cached separately and rebuilt only when its own checked inputs change or nothing
 * has been cached yet.
 */
package remix.myplayer.ui.screen.webdav;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.snapshots.q_2;

import java.util.List;

import kotlin.x_2;

import kotlinx.coroutines.y_2;

import remix.myplayer.data.db.room.entity.WebDav;
import remix.myplayer.viewmodel.PlaybackViewModel;
import remix.myplayer.viewmodel.WebDavViewModel;
import remix.myplayer.viewmodel.settings.SettingsViewModel;

public final class WebDavFileListContent implements R4.g {
    public final List items;
    public final boolean isSelectionMode;
    public final q_2 selectedItems;
    public final WebDav webDavConfig;
    public final PlaybackViewModel browser;
    public final y_2 scope;
    public final WebDavViewModel webDavViewModel;
    public final SettingsViewModel settingsViewModel;
    /**
     * Checked only for the click handler, so a new clientHolder rebuilds that handler but not the
     * select one.
     */
    public final z4.b_2 clientHolder;
    public final MutableState dialogState;
    /**
     * Passed only to the click handler.
     */
    public final f0_2 scrollState;

    public WebDavFileListContent(
            List items,
            boolean isSelectionMode,
            q_2 selectedItems,
            WebDav webDavConfig,
            PlaybackViewModel browser,
            y_2 scope,
            WebDavViewModel webDavViewModel,
            SettingsViewModel settingsViewModel,
            z4.b_2 clientHolder,
            MutableState dialogState,
            f0_2 scrollState) {
        this.items = items;
        this.isSelectionMode = isSelectionMode;
        this.selectedItems = selectedItems;
        this.webDavConfig = webDavConfig;
        this.browser = browser;
        this.scope = scope;
        this.webDavViewModel = webDavViewModel;
        this.settingsViewModel = settingsViewModel;
        this.clientHolder = clientHolder;
        this.dialogState = dialogState;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.f_2 itemScope = (androidx.compose.foundation.lazy.f_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        m_2 composer = (m_2) composerArg;
        int dirty = ((Number) changedArg).intValue();
        // Scope bits 2 and 4, and index bits 16 and 32 below, are filled only when the caller left
        // them at 0, using f on the scope and d on the index.
        if ((dirty & 6) == 0) {
            dirty |= ((r_2) composer).f(itemScope) ? 4 : 2;
        }
        if ((dirty & 48) == 0) {
            dirty |= ((r_2) composer).d(index) ? 32 : 16;
        }
        // With dirty & 147 equal to 146, for example scope bit 2, index bit 16 and bit 128 set
        // with no bit 1, shouldCompose is false; otherwise it is true. Both it and forceFlag go to
        // O.
        boolean shouldCompose = (dirty & 147) != 146;
        int forceFlag = dirty & 1;
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.O(forceFlag, shouldCompose)) {
            y4.a_2 resource = (y4.a_2) this.items.get(index);
            composerImpl.X(962374559);
            composerImpl.X(-1224400529);
            // The resource goes through i here, not f, and the single | makes every check run even
            // once one is true.
            boolean modeChanged = composerImpl.h(this.isSelectionMode) | composerImpl.i(resource) | composerImpl.f(this.selectedItems);
            WebDav webDav = this.webDavConfig;
            boolean selectInputsChanged = modeChanged | composerImpl.i(webDav);
            Object onSelect = composerImpl.L();
            Z_2 empty = l_2.a;
            // A new select handler is built when any checked input changed or the cached value is
            // still l_2.a. It reads isSelectionMode at build time, so a mode switch takes effect
            // only through the h check above.
            if (selectInputsChanged || onSelect == empty) {
                boolean selectionMode = this.isSelectionMode;
                onSelect = new WebDavSelectLambda(selectionMode, resource, this.selectedItems, this.webDavConfig, this.dialogState);
                composerImpl.i0(onSelect);
            }
            Function0 selectAction = (Function0) onSelect;
            composerImpl.q(false);
            composerImpl.X(-1224400529);
            boolean resourceChanged = composerImpl.i(resource) | composerImpl.i(webDav) | composerImpl.i(this.browser) | composerImpl.i(this.scope);
            WebDavViewModel webDavViewModel = this.webDavViewModel;
            boolean viewModelChanged = resourceChanged | composerImpl.i(webDavViewModel);
            SettingsViewModel settingsViewModel = this.settingsViewModel;
            boolean clickInputsChanged = viewModelChanged | composerImpl.i(settingsViewModel) | composerImpl.i(this.clientHolder);
            Object onClick = composerImpl.L();
            // The click handler is rebuilt independently of the select handler, from its own set
            // of checks that includes clientHolder.
            if (clickInputsChanged || onClick == empty) {
                onClick = new WebDavFileClickLambda(resource, this.webDavConfig, this.browser, this.scope, webDavViewModel, settingsViewModel, this.clientHolder, this.scrollState);
                composerImpl.i0(onClick);
            }
            R4.c_2 clickAction = (R4.c_2) onClick;
            composerImpl.q(false);
            WebDavFileItem.FileRow(resource, selectAction, clickAction, composerImpl, 0);
            composerImpl.q(false);
        } else {
            // Skipped rows call R() instead of building handlers or the file row.
            composerImpl.R();
        }
        return x_2.a;
    }
}
