/*
 * Forwards a long press on a library item to DetailViewModel.onLongClick, together with the
 * captured Context. The branch value picks the multi-select category and the type the model is
 * cast to: 0 and 1 mean Album, and any other value means Folder.
 */
package remix.myplayer.ui.screen.library;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import remix.myplayer.data.model.audio.APlayerModel;
import remix.myplayer.data.model.audio.Album;
import remix.myplayer.data.model.audio.Folder;
import remix.myplayer.viewmodel.DetailViewModel;

public final class AlbumMenuAction implements Function0 {
  public final DetailViewModel viewModel;

  public final Context context;

  /**
   * Must be an Album when branch is 0 or 1, and a Folder for every other branch, because invoke
   * casts it to that type. A mismatch throws ClassCastException.
   */
  public final APlayerModel model;

  public final int branch;

  public AlbumMenuAction(DetailViewModel viewModel, Context context, APlayerModel model, int branch) {
    this.branch = branch;
    this.viewModel = viewModel;
    this.context = context;
    this.model = model;
  }

  @Override
  public Object invoke() {
      switch (this.branch) {
        case 0:
          this.viewModel.onLongClick(this.context, remix.myplayer.viewmodel.MultiSelectState.Where.Album, (Album) this.model);
          return Unit.INSTANCE;

        case 1:
          this.viewModel.onLongClick(this.context, remix.myplayer.viewmodel.MultiSelectState.Where.Album, (Album) this.model);
          return Unit.INSTANCE;


        // Every branch value outside 0 and 1 lands here, so an unexpected or negative value is
        // treated as a folder long press.
        default:
          this.viewModel.onLongClick(this.context, remix.myplayer.viewmodel.MultiSelectState.Where.Folder, (Folder) this.model);
          return Unit.INSTANCE;
      }
    }
}
