package remix.myplayer.ui.screen.library;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import functions.ComposeAction;
import functions.ComposableSlot;

import remix.myplayer.data.model.audio.Folder;

/**
 * Compose slot that draws one folder row by passing its stored state and callbacks to
 * LibraryScreenKt.FolderItem.
 */
public final class FolderItemContent implements ComposableSlot {
  public final Folder folder;

  public final boolean selected;

  public final boolean inSelection;

  public final ComposeAction onClick;

  public final ComposeAction onLongClick;

  public FolderItemContent(Folder folder2, boolean flag, boolean flag2, ComposeAction function0, ComposeAction function02, int i) {
    folder = folder2;
    selected = flag;
    inSelection = flag2;
    onClick = function0;
    onLongClick = function02;
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
      // The second argument must be a non-null Integer, or this throws; its value is not used.
      Composer composer = (Composer) obj;
      ((Integer) obj2).getClass();
      int updateChangedFlags = androidx.compose.runtime.c_2.H(1);
      Folder folder = this.folder;
      // Argument order follows the fields, whatever the local names say: this.selected goes second
      // and this.inSelection third.
      boolean inSelection = this.selected;
      boolean selected = this.inSelection;
      ComposeAction onClick = this.onClick;
      ComposeAction onLongClick = this.onLongClick;
      LibraryScreenKt.FolderItem(folder, inSelection, selected, onClick, onLongClick, composer,
          updateChangedFlags);
      return Unit.INSTANCE;
    }
}
