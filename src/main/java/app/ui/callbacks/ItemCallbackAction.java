/*
 * A no-argument callback bound to one ActionItem that forwards to that item's onClick and returns
 * Unit.
 */
package app.ui.callbacks;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import remix.myplayer.ui.widget.common.ActionItem;

public final class ItemCallbackAction implements Function0 {
    public final int index;
    public final ActionItem item;

    public ItemCallbackAction(ActionItem item, int index) {
        this.index = index;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Every index value, unknown ones included, runs the same call, so index changes nothing
        // here; the item's onClick must be non-null or invoke throws.
        switch (this.index) {
            case 0:
                this.item.onClick.invoke();
                return Unit.INSTANCE;
            case 1:
                this.item.onClick.invoke();
                return Unit.INSTANCE;
            default:
                this.item.onClick.invoke();
                return Unit.INSTANCE;
        }
    }
}
