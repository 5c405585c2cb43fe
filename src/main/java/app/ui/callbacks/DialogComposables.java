/*
 * Builds two shared ComposableLambda instances once at class load, each wrapping a different
 * PopUpLambda case under its own fixed integer key.
 */
package app.ui.callbacks;

import app.ui.lambda.ComposableLambda;

public abstract class DialogComposables {
    public static final ComposableLambda firstComposable;
    public static final ComposableLambda secondComposable;

    static {
        PopUpLambda popUpLambda = PopUpLambda.emptyLambda;
        firstComposable = new ComposableLambda(-799736783, popUpLambda, false);
        secondComposable = new ComposableLambda(-785586210, PopUpLambda.dialogLambda, false);
    }
}
