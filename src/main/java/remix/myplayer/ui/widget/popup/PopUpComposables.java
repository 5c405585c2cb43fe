/*
 * Holds one static K.h_2 value wrapping the shared SortOrderPopUpScreen.instance.
 */
package remix.myplayer.ui.widget.popup;

public abstract class PopUpComposables {
    public static final K.h_2 sortOrderPopUpLambda = new K.h_2(913033053, SortOrderPopUpScreen.instance, false);
}
