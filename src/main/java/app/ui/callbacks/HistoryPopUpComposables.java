/*
 * Holds one shared ComposableLambda, built at class load, that wraps the history pop-up case of
 * PopUpLambda.
 */
package app.ui.callbacks;

import app.ui.lambda.ComposableLambda;

public abstract class HistoryPopUpComposables {
    public static final ComposableLambda popUpComposable = new ComposableLambda(-839527669, PopUpLambda.historyPopUpLambda, false);
}
