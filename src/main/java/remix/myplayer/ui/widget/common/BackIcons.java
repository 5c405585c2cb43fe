/*
 * Holds one ComposableBlock wrapping BackIconContent.INSTANCE, built once in the static
 * initializer and used by ConditionalIconButton.
 */
package remix.myplayer.ui.widget.common;

import lambda.ComposableBlock;

public abstract class BackIcons {

    public static final ComposableBlock backIcon;

    static {
        BackIconContent backIconContent = BackIconContent.INSTANCE;
        backIcon = new ComposableBlock(1994512923, backIconContent, false);
    }
}
