/*
 * A Compose content lambda that draws one ActionItem's icon. It is called with a Composer and a
 * change bitmask, and it either skips the group or passes the item's painter and description to
 * g1_2.a. The painter is looked up through ResourcePainters from the item's iconRes on every call
 * that does not skip.
 */
package app.ui.callbacks;

import androidx.compose.material3.g1_2;
import androidx.compose.runtime.Composer;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import remix.myplayer.ui.widget.common.ActionItem;

import resources.ResourcePainters;

public final class ItemContentLambda implements Function2 {
    /**
     * Chooses a branch in invoke, but all four branches, default included, are identical, so any
     * value behaves the same.
     */
    public final int index;
    /**
     * Supplies the icon resource and the description; both are read at each call that does not
     * skip, not cached.
     */
    public final ActionItem item;

    public ItemContentLambda(ActionItem item, int index) {
        this.index = index;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Only the low two bits of changed are tested. For example, changed=6 gives 6&3=2,
                // so the group is skipped if the composer also reports skipping, while changed=0
                // or 1 never passes the test and always renders.
                int changed = ((Number) changedArg).intValue();
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    // When skipping, skipToGroupEnd must still be called so the composer's group
                    // structure stays aligned with the previous composition.
                    composer.skipToGroupEnd();
                } else {
                    ActionItem actionItem = this.item;
                    // The null, 0L, 0 and 12 arguments are repeated word for word in every branch,
                    // so a change here has to be copied to the other three.
                    g1_2.a(ResourcePainters.painter(actionItem.iconRes, composer, 0), actionItem.description, null, 0L, composer, 0, 12);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ActionItem actionItem = this.item;
                    g1_2.a(ResourcePainters.painter(actionItem.iconRes, composer, 0), actionItem.description, null, 0L, composer, 0, 12);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ActionItem actionItem = this.item;
                    g1_2.a(ResourcePainters.painter(actionItem.iconRes, composer, 0), actionItem.description, null, 0L, composer, 0, 12);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ActionItem actionItem = this.item;
                    g1_2.a(ResourcePainters.painter(actionItem.iconRes, composer, 0), actionItem.description, null, 0L, composer, 0, 12);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
