/*
 * Forwards a long press on a genre to DetailViewModel.onLongClick, with the captured Context and
 * the Genre multi-select category. The outcome is the same for every branch value.
 */
package remix.myplayer.ui.screen.library;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import remix.myplayer.data.model.audio.Genre;
import remix.myplayer.viewmodel.DetailViewModel;

public final class GenreMenuAction implements Function0 {
  public final DetailViewModel viewModel;

  public final Context context;

  public final Genre genre;

  /**
   * Both switch arms issue the same onLongClick call, so the value has no effect.
   */
  public final int branch;

  public GenreMenuAction(DetailViewModel viewModel, Context context, Genre genre, int branch) {
    this.branch = branch;
    this.viewModel = viewModel;
    this.context = context;
    this.genre = genre;
  }

  @Override
  public Object invoke() {
      switch (this.branch) {
        case 0:
          // The category is hard-coded to Genre regardless of the current selection mode, so a
          // long press always starts or extends a genre selection.
          final remix.myplayer.viewmodel.MultiSelectState.Where where = remix.myplayer.viewmodel.MultiSelectState.Where.Genre;
          final Genre genre = this.genre;
          this.viewModel.onLongClick(this.context, where, genre);
          return Unit.INSTANCE;

        // Any branch except 0 arrives here and performs the same call as case 0.
        default:
          this.viewModel.onLongClick(this.context, remix.myplayer.viewmodel.MultiSelectState.Where.Genre, this.genre);
          return Unit.INSTANCE;

      }
    }
}
