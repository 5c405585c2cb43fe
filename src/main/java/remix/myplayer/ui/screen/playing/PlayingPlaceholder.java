/*
 * Declares an empty final class with no fields or methods.
 */
package remix.myplayer.ui.screen.playing;

public final class PlayingPlaceholder {
}
