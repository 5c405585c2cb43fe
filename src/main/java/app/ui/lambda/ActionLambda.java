/*
 * Wraps a composable call as a Function2 of a composer and a changed value, so it can be stored
 * and replayed later. The constructor that runs fixes kind and fills modifier, state, callback and
 * block. Kind 0 passes modifier, state and callback to block.renderThree. Kind 1 casts them back
 * to s_2, w_2 and Function1 and hands them with block to O_2.c.
 */
package app.ui.lambda;

import androidx.compose.foundation.text.selection.O_2;
import androidx.compose.foundation.text.selection.w_2;
import androidx.compose.ui.s_2;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final int flags;
    public final ComposableLambda block;
    public final Object callback;
    public final int kind;
    public final Object modifier;
    public final Object state;

    /**
     * Sets kind 0. Kind 0 reaches invoke's default branch, which calls block.renderThree.
     */
    public ActionLambda(final ComposableLambda block, final Object modifier, final Object state, final Object callback, final int flags) {
        this.kind = 0;
        this.block = block;
        this.modifier = modifier;
        this.state = state;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * Sets kind 1. invoke casts modifier, state and callback back to s_2, w_2 and Function1, so
     * these fields must keep the types this constructor accepts.
     */
    public ActionLambda(final s_2 modifier, final w_2 state, final Function1 callback, final ComposableLambda block, final int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.state = state;
        this.callback = callback;
        this.block = block;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        switch (this.kind) {
            default: {
                final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                ((Integer) changedArg).intValue();
                // Kind 0 passes flags unchanged to c_2.H and sets bit 0 on the result. Kind 1 sets
                // bit 0 before the call. With flags 6 this gives H(6)|1 here versus H(7) in kind
                // 1.
                final int changed = androidx.compose.runtime.c_2.H(this.flags) | 0x1;
                this.block.renderThree(this.modifier, this.state, this.callback, composer, changed);
                return Unit.INSTANCE;
            }

            case 1: {
                final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                ((Integer) changedArg).getClass();
                final int changed = androidx.compose.runtime.c_2.H(this.flags | 0x1);
                O_2.c((s_2) this.modifier, (w_2) this.state, (Function1) this.callback, this.block, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
