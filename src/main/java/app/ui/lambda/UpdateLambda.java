/*
 * Stores a ComposableLambda owner, five arguments and flags. When invoked as a Function2 with a
 * composer and a changed value, it calls owner.renderFive with the five arguments in order, the
 * composer and a changed value derived from flags.
 */
package app.ui.lambda;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateLambda implements Function2 {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final int flags;
    public final ComposableLambda owner;

    public UpdateLambda(final ComposableLambda owner, final Object arg1, final Object arg2, final Object arg3, final Object arg4, final Object arg5, final int flags) {
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is ignored. The one passed on is c_2.H of flags with bit 0
        // set afterwards, so flags 4 gives H(4)|1.
        final int changed = androidx.compose.runtime.c_2.H(this.flags) | 0x1;
        this.owner.renderFive(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, composer, changed);
        return Unit.INSTANCE;
    }
}
