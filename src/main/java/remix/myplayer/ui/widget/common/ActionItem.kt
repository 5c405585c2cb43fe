package remix.myplayer.ui.widget.common

/** A toolbar action: its icon, its [description] (also its content description) and what a tap does. */
class ActionItem(@JvmField val iconRes: Int, @JvmField val description: String, @JvmField val onClick: () -> Unit)
