/*
 * A function of a list position that reads the element at that position from the captured list,
 * then returns null and discards the element. The argument arrives as a Number and is narrowed
 * with intValue, so a Long or Double is truncated before indexing. All twenty-six branches,
 * default included, run the same read, so index never changes the outcome.
 */
package app.ui.callbacks;

import kotlin.jvm.functions.Function1;
import java.util.List;


public final class ListGetterFunction implements Function1 {
    public final int index;
    /**
     * A raw List captured by reference in the constructor and not copied, so later changes the
     * caller makes to it are seen by later calls.
     */
    public final List items;

    public ListGetterFunction(int index, List items) {
        this.index = index;
        this.items = items;
    }

    @Override
    public final Object invoke(Object arg) {
        // A position outside 0..size-1 makes List.get throw IndexOutOfBoundsException; for
        // example, position 3 on a three-element list throws. Apart from that, only a null list or
        // a non-Number argument makes the call fail.
        int position = ((Number) arg).intValue();
        switch (this.index) {
            case 0:
                // The call is kept for its range check and for whatever work List.get does; its
                // result is not stored or returned.
                this.items.get(position);
                return null;
            case 1:
                this.items.get(position);
                return null;
            case 2:
                this.items.get(position);
                return null;
            case 3:
                this.items.get(position);
                return null;
            case 4:
                this.items.get(position);
                return null;
            case 5:
                this.items.get(position);
                return null;
            case 6:
                this.items.get(position);
                return null;
            case 7:
                this.items.get(position);
                return null;
            case 8:
                this.items.get(position);
                return null;
            case 9:
                this.items.get(position);
                return null;
            case 10:
                this.items.get(position);
                return null;
            case 11:
                this.items.get(position);
                return null;
            case 12:
                this.items.get(position);
                return null;
            case 13:
                this.items.get(position);
                return null;
            case 14:
                this.items.get(position);
                return null;
            case 15:
                this.items.get(position);
                return null;
            case 16:
                this.items.get(position);
                return null;
            case 17:
                this.items.get(position);
                return null;
            case 18:
                this.items.get(position);
                return null;
            case 19:
                this.items.get(position);
                return null;
            case 20:
                this.items.get(position);
                return null;
            case 21:
                this.items.get(position);
                return null;
            case 22:
                this.items.get(position);
                return null;
            case 23:
                this.items.get(position);
                return null;
            case 24:
                this.items.get(position);
                return null;
            // Any index below 0 or above 24 lands here and behaves exactly like the numbered
            // cases.
            default:
                this.items.get(position);
                return null;
        }
    }
}
