package remix.myplayer.ui.screen.playing

/** PanelState with [show] or [tick] changed, as Kotlin callers copy it. */
fun PanelState.copy(show: Boolean = this.show, tick: Int = this.tick) = PanelState(show, tick)
