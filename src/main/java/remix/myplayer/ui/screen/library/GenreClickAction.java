/*
 * Handles a tap on a genre entry. At click time it checks the multi-select state. If genres are
 * the category being selected, the genre is toggled in the DetailViewModel selection. Otherwise
 * the app navigates to a detail destination that carries the genre. All dependencies are fixed in
 * the constructor. Reading the state on every invocation lets one instance follow selection mode
 * as it changes.
 */
package remix.myplayer.ui.screen.library;

import androidx.compose.runtime.MutableState;

import navigation.AppNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import remix.myplayer.data.model.audio.Genre;
import remix.myplayer.ui.nav.DetailDestination;
import remix.myplayer.viewmodel.DetailViewModel;

public final class GenreClickAction implements Function0 {
  public final DetailViewModel viewModel;

  public final Genre genre;

  public final AppNavigator navController;

  /**
   * Its value has to be a non-null MultiSelectUiState, because invoke casts it and reads where;
   * anything else throws at that step.
   */
  public final MutableState selectionState;

  /**
   * Selects case 0 or the default arm, which run identical code, so the click outcome does not
   * depend on it.
   */
  public final int branch;

  public GenreClickAction(DetailViewModel viewModel, Genre genre, AppNavigator navController, MutableState selectionState, int branch) {
    this.branch = branch;
    this.viewModel = viewModel;
    this.genre = genre;
    this.navController = navController;
    this.selectionState = selectionState;
  }

  @Override
  public Object invoke() {
      switch (this.branch) {
        case 0: {
          final remix.myplayer.viewmodel.MultiSelectUiState uiState = (remix.myplayer.viewmodel.MultiSelectUiState) this.selectionState.getValue();
          final remix.myplayer.viewmodel.MultiSelectState.Where where = uiState.where;
          // Only the Genre constant switches the click to toggling. Enum identity makes == correct
          // here, and every other category leads to navigation.
          final remix.myplayer.viewmodel.MultiSelectState.Where where2 = remix.myplayer.viewmodel.MultiSelectState.Where.Genre;
          Genre genre = this.genre;
          // While genres are being multi-selected a click toggles the item instead of opening it
          if (where == where2) {
            this.viewModel.toggleSelect(genre);
          } else {
            AppNavigator navController = this.navController;
            // The genre fills the third slot of DetailDestination, with the album, artist and
            // later slots left null.
            DetailDestination detailDestination = new DetailDestination(null, null, genre,
                null, null, 27);
            AppNavigator.navigate(navController, detailDestination);
          }
          return Unit.INSTANCE;
        }

        // Covers every value other than 0 and repeats case 0's toggle-or-navigate steps exactly.
        default: {
          final remix.myplayer.viewmodel.MultiSelectUiState uiState = (remix.myplayer.viewmodel.MultiSelectUiState) this.selectionState.getValue();
          final remix.myplayer.viewmodel.MultiSelectState.Where where = uiState.where;
          final remix.myplayer.viewmodel.MultiSelectState.Where where2 = remix.myplayer.viewmodel.MultiSelectState.Where.Genre;
          Genre genre = this.genre;
          if (where == where2) {
            this.viewModel.toggleSelect(genre);
          } else {
            AppNavigator navController = this.navController;
            DetailDestination detailDestination = new DetailDestination(null, null, genre,
                null, null, 27);
            AppNavigator.navigate(navController, detailDestination);
          }
          return Unit.INSTANCE;
        }
      }
    }
}
