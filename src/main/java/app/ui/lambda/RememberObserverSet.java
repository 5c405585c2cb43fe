/*
 * Holds a set of observers and an abandoning collection. On b, each entry of that collection is
 * taken out of the set, and the entry's own b is called. c and d do nothing.
 */
package app.ui.lambda;

import androidx.compose.runtime.J0_2;
import androidx.compose.runtime.K0_2;

import java.util.Set;

public final class RememberObserverSet implements J0_2 {
    public final Set observers;
    public final androidx.compose.runtime.collection.b_2 abandoning;

    public RememberObserverSet(final Set observers) {
        this.observers = observers;
        // Starts with room for 16 K0_2 entries and a count of 0.
        this.abandoning = new androidx.compose.runtime.collection.b_2(new K0_2[16], 0);
    }

    @Override
    public final void b() {
        final Object[] content = this.abandoning.a;
        for (int size = this.abandoning.c, i = 0; i < size; ++i) {
            final J0_2 observer = ((K0_2) content[i]).a;
            // Removal happens before the call, so the observer is already gone from the set while
            // its b runs.
            this.observers.remove(observer);
            observer.b();
        }
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
    }
}
