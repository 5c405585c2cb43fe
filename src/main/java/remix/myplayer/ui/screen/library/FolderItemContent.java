/*
 * Adapts a folder row to the Compose content-lambda shape Function2. When invoked with a Composer
 * and an Integer, it renders LibraryScreenKt.FolderItem with the captured folder, the selection
 * flags and both callbacks. Each invocation draws from the same captured values.
 */
package remix.myplayer.ui.screen.library;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import remix.myplayer.data.model.audio.Folder;

public final class FolderItemContent implements Function2 {
  public final Folder folder;

  public final boolean selected;

  public final boolean inSelection;

  public final Function0 onClick;

  public final Function0 onLongClick;

  /**
   * The changed argument is accepted but not stored; the flags sent to FolderItem come from invoke
   * instead.
   */
  public FolderItemContent(Folder folder, boolean selected, boolean inSelection, Function0 onClick, Function0 onLongClick, int changed) {
    this.folder = folder;
    this.selected = selected;
    this.inSelection = inSelection;
    this.onClick = onClick;
    this.onLongClick = onLongClick;
  }

  @Override
  public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // The flags are computed from a constant, not from changedArg, so every invocation reports
      // the same change information to FolderItem.
      int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
      LibraryScreenKt.FolderItem(this.folder, this.selected, this.inSelection, this.onClick, this.onLongClick, composer,
          updateChangedFlags);
      return Unit.INSTANCE;
    }
}
