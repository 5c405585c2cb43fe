/*
 * Holds one shared K.h_2 wrapping PlayQueueDeleteIconContent.INSTANCE, created once when the class
 * loads.
 */
package remix.myplayer.ui.screen.playing;

public abstract class PlayingComposables {
    public static final K.h_2 playingComposable = new K.h_2(-166148766, PlayQueueDeleteIconContent.INSTANCE, false);
}
