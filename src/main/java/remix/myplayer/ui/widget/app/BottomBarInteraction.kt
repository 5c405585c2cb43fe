package remix.myplayer.ui.widget.app

import remix.myplayer.viewmodel.DetailViewModel

/** The mini bar swiped up: the now-playing layer opens. */
internal suspend fun bottomBarInteraction(viewModel: DetailViewModel) = expandPlayingScreenFirst(viewModel)
