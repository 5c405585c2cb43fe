/*
 * Forwards a long press on a playlist to DetailViewModel.onLongClick, passing the captured Context
 * and always the PlayList multi-select category. Both branch arms make the same call.
 */
package remix.myplayer.ui.screen.library;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import remix.myplayer.data.db.room.entity.PlayList;
import remix.myplayer.viewmodel.DetailViewModel;

public final class PlayListMenuAction implements Function0 {
  public final DetailViewModel viewModel;

  public final Context context;

  public final PlayList playList;

  /**
   * Selects between two arms that make the same onLongClick call, so the result does not depend on
   * it.
   */
  public final int branch;

  public PlayListMenuAction(DetailViewModel viewModel, Context context, PlayList playList, int branch) {
    this.branch = branch;
    this.viewModel = viewModel;
    this.context = context;
    this.playList = playList;
  }

  @Override
  public Object invoke() {
      switch (this.branch) {
        case 0:
          // PlayList is fixed as the category instead of being read from state, so a long press
          // always targets playlist selection, whatever mode is active.
          final remix.myplayer.viewmodel.MultiSelectState.Where where = remix.myplayer.viewmodel.MultiSelectState.Where.PlayList;
          final PlayList playList = this.playList;
          this.viewModel.onLongClick(this.context, where, playList);
          return Unit.INSTANCE;

        // Reached for any value except 0, including negatives, and calls onLongClick exactly as
        // case 0 does.
        default:
          this.viewModel.onLongClick(this.context, remix.myplayer.viewmodel.MultiSelectState.Where.PlayList, this.playList);
          return Unit.INSTANCE;

      }
    }
}
