/*
 * Forwards a long press on an artist to DetailViewModel.onLongClick, always tagged with the Artist
 * multi-select category and passing the captured Context along. The branch value selects one of
 * two identical arms.
 */
package remix.myplayer.ui.screen.library;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import remix.myplayer.data.model.audio.Artist;
import remix.myplayer.viewmodel.DetailViewModel;

public final class ArtistMenuAction implements Function0 {
  public final DetailViewModel viewModel;

  public final Context context;

  public final Artist artist;

  /**
   * Both arms of invoke make the same onLongClick call with the same arguments, so any int gives
   * the same result.
   */
  public final int branch;

  public ArtistMenuAction(DetailViewModel viewModel, Context context, Artist artist, int branch) {
    this.branch = branch;
    this.viewModel = viewModel;
    this.context = context;
    this.artist = artist;
  }

  @Override
  public Object invoke() {
      switch (this.branch) {
        case 0:
          // The category is fixed to Artist, unlike the click action, which reads the current
          // state; a long press does not depend on the mode already active.
          final remix.myplayer.viewmodel.MultiSelectState.Where where = remix.myplayer.viewmodel.MultiSelectState.Where.Artist;
          final Artist artist = this.artist;
          this.viewModel.onLongClick(this.context, where, artist);
          return Unit.INSTANCE;

        // Taken for every value except 0, with the same call as case 0.
        default:
          this.viewModel.onLongClick(this.context, remix.myplayer.viewmodel.MultiSelectState.Where.Artist, this.artist);
          return Unit.INSTANCE;

      }
    }
}
