/*
 * A one-argument function whose behaviour is picked by index, with the captured receiver and items
 * cast to a different type in each case. Most cases treat the argument as a list position: they
 * fetch that element from items and pass it, sometimes with the boxed position, to a receiver
 * callback, then return that callback's result. The other cases remove a waiter from a
 * ConnectivityMonitor under its lock, cancel an optional CancellationSignal and then call e(null)
 * on items, or build a b_2 from a newly taken id. The caller must pair index with objects of the
 * matching types, or the casts throw ClassCastException.
 */
package app.ui.callbacks;

import android.os.CancellationSignal;

import androidx.compose.runtime.snapshots.b_2;
import androidx.compose.runtime.snapshots.l_2;
import androidx.compose.runtime.snapshots.n_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.h_2;
import kotlinx.coroutines.v0_2;

import app.media.ConnectivityMonitor;

import remix.myplayer.ui.nav.ListItemKey;

import remix.myplayer.ui.screen.ScreenActionInvoker;
import remix.myplayer.ui.screen.webdav.WebDavItemCallback;


public final class MultiCaseFunction implements Function1 {
    /**
     * Selects the case in invoke: values 0 to 16 have their own branches, and any other value
     * falls through to the WebDavItemCallback branch.
     */
    public final int index;
    /**
     * Typed as Object because its role changes with index: a List in the positional cases, an h_2
     * waiter in case 1, a Function1 in case 2, and the object whose e is called in case 3.
     */
    public final Object items;
    public final Object receiver;

    public MultiCaseFunction(Object receiver, int index, Object items) {
        this.index = index;
        this.receiver = receiver;
        this.items = items;
    }

    /**
     * Used only by case 2; the argument must be an l_2, and receiver and items must both be
     * Function1 instances.
     */
    private final Object createSnapshot(Object arg) {
        l_2 snapshotIds = (l_2) arg;
        long snapshotId;
        // Take the next snapshot id under the global snapshot lock.
        synchronized (n_2.c) {
            // Reading and incrementing inside one synchronized block stops two concurrent callers
            // from getting the same id; for example, if the counter holds 7, this call uses 7 and
            // leaves 8.
            snapshotId = n_2.e;
            n_2.e = 1 + snapshotId;
        }
        return new b_2(snapshotId, snapshotIds, (Function1) this.receiver, (Function1) this.items);
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.index) {
            case 0: {
                int intValue = ((Number) arg).intValue();
                // Position 2 on items [a, b, c] calls the receiver with (2, c); an out-of-range
                // position throws from List.get before the callback runs.
                return ((ActionLambda) this.receiver).invoke(Integer.valueOf(intValue), ((List) this.items).get(intValue));
            }
            case 1: {
                ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) this.receiver;
                // Holding the monitor's lock serializes this removal with any other block
                // synchronized on the same object; ArrayList.remove(Object) drops only the first
                // equal entry and does nothing if none is present.
                synchronized (connectivityMonitor.lock) {
                    ((ArrayList) connectivityMonitor.waiters).remove((h_2) this.items);
                }
                return Unit.INSTANCE;
            }
            case 2:
                return createSnapshot(arg);
            case 3: {
                CancellationSignal cancellationSignal = (CancellationSignal) this.receiver;
                // A null signal is allowed and only skips cancellation; e(null) on items runs
                // either way.
                if (cancellationSignal != null) {
                    cancellationSignal.cancel();
                }
                ((v0_2) this.items).e(null);
                return Unit.INSTANCE;
            }
            case 4: {
                int intValue = ((Number) arg).intValue();
                return ((ScreenActionInvoker) this.receiver).invoke(Integer.valueOf(intValue), ((List) this.items).get(intValue));
            }
            case 5: {
                int intValue = ((Number) arg).intValue();
                return ((ScreenActionInvoker) this.receiver).invoke(Integer.valueOf(intValue), ((List) this.items).get(intValue));
            }
            case 6: {
                int intValue = ((Number) arg).intValue();
                // The ListItemKey cases pass only the element, without the position, unlike the
                // ScreenActionInvoker cases.
                return ((ListItemKey) this.receiver).invoke(((List) this.items).get(intValue));
            }
            case 7: {
                int intValue = ((Number) arg).intValue();
                return ((ScreenActionInvoker) this.receiver).invoke(Integer.valueOf(intValue), ((List) this.items).get(intValue));
            }
            case 8: {
                int intValue = ((Number) arg).intValue();
                return ((ListItemKey) this.receiver).invoke(((List) this.items).get(intValue));
            }
            case 9: {
                int intValue = ((Number) arg).intValue();
                return ((ScreenActionInvoker) this.receiver).invoke(Integer.valueOf(intValue), ((List) this.items).get(intValue));
            }
            case 10: {
                int intValue = ((Number) arg).intValue();
                return ((ScreenActionInvoker) this.receiver).invoke(Integer.valueOf(intValue), ((List) this.items).get(intValue));
            }
            case 11: {
                int intValue = ((Number) arg).intValue();
                return ((ListItemKey) this.receiver).invoke(((List) this.items).get(intValue));
            }
            case 12: {
                int intValue = ((Number) arg).intValue();
                return ((ScreenActionInvoker) this.receiver).invoke(Integer.valueOf(intValue), ((List) this.items).get(intValue));
            }
            case 13: {
                int intValue = ((Number) arg).intValue();
                return ((ListItemKey) this.receiver).invoke(((List) this.items).get(intValue));
            }
            case 14: {
                int intValue = ((Number) arg).intValue();
                return ((ScreenActionInvoker) this.receiver).invoke(Integer.valueOf(intValue), ((List) this.items).get(intValue));
            }
            case 15: {
                int intValue = ((Number) arg).intValue();
                return ((ScreenActionInvoker) this.receiver).invoke(Integer.valueOf(intValue), ((List) this.items).get(intValue));
            }
            case 16: {
                int intValue = ((Number) arg).intValue();
                return ((ListItemKey) this.receiver).invoke(((List) this.items).get(intValue));
            }
            default: {
                int intValue = ((Number) arg).intValue();
                // Every index outside 0..16, negatives included, reaches this branch, so receiver
                // must then be a WebDavItemCallback.
                return ((WebDavItemCallback) this.receiver).invoke(((List) this.items).get(intValue));
            }
        }
    }
}
