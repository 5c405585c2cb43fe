/*
 * Packs one of fourteen composable calls into a Function2 of a composer and a changed value. A
 * constructor fixes kind and fills content, value, payload and flags. invoke then switches on
 * kind, casts those fields to the types its target expects and calls that target with the composer
 * and a changed value built for c_2.H. The fields are typed Object, so a field stored under the
 * wrong type for its kind fails with ClassCastException only when invoke runs, not at
 * construction.
 */
package app.ui.lambda;

import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.lazy.layout.F_2;
import androidx.compose.foundation.lazy.layout.e0_2;
import androidx.compose.foundation.text.M0_2;
import androidx.compose.foundation.text.selection.O_2;
import androidx.compose.ui.s_2;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import menu.MenuState;
import pages.PageComposables;
import player.PlayerState;
import remix.myplayer.service.playback.PlaybackController;
import remix.myplayer.ui.screen.playing.PlayingToggle;
import state.StateHolder;
import state.StateStore;
import widgets.WidgetComposables;
import widgets.WidgetState;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final Object payload;
    public final Object value;
    public final Object content;
    public final int flags;

    /**
     * Stores modifier in content, the parameter named content in value, and payload in payload.
     * The caller chooses kind, and flags feeds the changed value in most branches.
     */
    public ContentLambda(final s_2 modifier, final int flags, final Object content, final Object payload, final int extra, final int kind) {
        this.kind = kind;
        this.content = modifier;
        this.flags = flags;
        this.value = content;
        this.payload = payload;
    }

    /**
     * For kinds whose body is a ComposableLambda. Kind 1 casts payload to StateHolder and calls
     * its ProvideState, so for that kind the StateStore passed must also be a StateHolder, or the
     * cast fails.
     */
    public ContentLambda(final StateStore payload, final Object value, final ComposableLambda content, final int flags, final int kind) {
        this.kind = kind;
        this.payload = payload;
        this.value = value;
        this.content = content;
        this.flags = flags;
    }

    /**
     * Fixes kind at 2. That branch passes content, value, flags and payload to k_2.d and gives
     * c_2.H a fixed 0x1 instead of a value derived from flags.
     */
    public ContentLambda(final F_2 content, final Object value, final int flags, final Object payload, final int extra) {
        this.kind = 2;
        this.content = content;
        this.value = value;
        this.flags = flags;
        this.payload = payload;
    }

    /**
     * Fixes kind at 6. value and payload keep the s_2 and runtime F_2 types that case 6 casts them
     * back to.
     */
    public ContentLambda(final s_2 value, final androidx.compose.runtime.F_2 payload, final ComposableLambda content, final int flags) {
        this.kind = 6;
        // Reads the shared context-menu lambda; the value itself is not used.
        final ComposableLambda menuLambda = androidx.compose.foundation.text.contextmenu.internal.l_2.a;
        this.value = value;
        this.payload = payload;
        this.content = content;
        this.flags = flags;
    }

    /**
     * Fills the same fields as the next constructor but takes value first. The caller chooses kind
     * in both.
     */
    public ContentLambda(final Object value, final Object payload, final ComposableLambda content, final int flags, final int kind) {
        this.kind = kind;
        this.value = value;
        this.payload = payload;
        this.content = content;
        this.flags = flags;
    }

    /**
     * Takes content first, then value and payload, with a caller-chosen kind. This suits branches
     * such as the default, 10 and 12, which read content as a List, b0_2 or s_2.
     */
    public ContentLambda(final Object content, final Object value, final Object payload, final int flags, final int kind) {
        this.kind = kind;
        this.content = content;
        this.value = value;
        this.payload = payload;
        this.flags = flags;
    }

    /**
     * Fixes kind at 9 and stores the last int parameter, named kind, into flags. Case 9 passes
     * flags as the final argument of WidgetComposables.Selector and uses a fixed 0x1 for the
     * changed value.
     */
    public ContentLambda(final s_2 content, final WidgetState value, final Function1 payload, final int extra, final int kind) {
        this.kind = 9;
        this.content = content;
        this.value = value;
        this.payload = payload;
        this.flags = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The fields are copied to locals once. Branches 12 and 2 still read this.flags and
        // this.payload directly, which gives the same values because every field is final.
        final int flags = this.flags;
        final Object payload2 = this.payload;
        final Object value2 = this.value;
        final Unit instance = Unit.INSTANCE;
        final Object content = this.content;
        switch (this.kind) {
            // Reached for any kind without its own case, that is below 0 or above 12. content must
            // be a List, value a String and payload a Function1.
            default: {
                final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                ((Integer) changedArg).getClass();
                final int changed = androidx.compose.runtime.c_2.H(flags | 0x1);
                com.bumptech.glide.c_2.f((List) content, (String) value2, (Function1) payload2, composer, changed);
                return instance;
            }

            case 12: {
                final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                ((Integer) changedArg).getClass();
                // Case 12 ignores flags when building the changed value and passes this.flags to
                // PlaybackControls as an ordinary second argument instead.
                final int changed = androidx.compose.runtime.c_2.H(0x1);
                PlayingToggle.PlaybackControls((s_2) content, this.flags, (PlaybackController) value2, (PlayerState) payload2, composer, changed);
                return instance;
            }

            case 11: {
                final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                ((Integer) changedArg).getClass();
                // Case 11 passes the fixed constant 0x1B1 to c_2.H rather than anything derived
                // from flags. flags goes to TextAction as its second argument.
                final int changed = androidx.compose.runtime.c_2.H(0x1B1);
                PlayingToggle.TextAction((s_2) content, flags, (String) value2, (Function0) payload2, composer, changed);
                return instance;
            }

            case 10: {
                final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                ((Integer) changedArg).getClass();
                final int changed = androidx.compose.runtime.c_2.H(flags | 0x1);
                // content must be a b0_2 from foundation.layout, value a pager b_2 and payload the
                // List of pages handed on.
                PageComposables.PageList((b0_2) content, (androidx.compose.foundation.pager.b_2) value2, (List) payload2, composer, changed);
                return instance;
            }

            case 9: {
                final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                ((Integer) changedArg).getClass();
                final int changed = androidx.compose.runtime.c_2.H(0x1);
                WidgetComposables.Selector((s_2) content, (WidgetState) value2, (Function1) payload2, composer, changed, this.flags);
                return instance;
            }

            case 8: {
                final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                ((Integer) changedArg).getClass();
                final int changed = androidx.compose.runtime.c_2.H(flags | 0x1);
                // Case 8 reads the fields in different roles from case 9: value is the
                // WidgetState, payload the s_2 and content the wrapped ComposableLambda.
                WidgetComposables.Container((WidgetState) value2, (s_2) payload2, (ComposableLambda) content, composer, changed);
                return instance;
            }

            case 7: {
                final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                ((Integer) changedArg).getClass();
                final int changed = androidx.compose.runtime.c_2.H(flags | 0x1);
                O_2.a((androidx.compose.foundation.text.selection.p_2) value2, (androidx.compose.ui.g) payload2, (ComposableLambda) content, composer, changed);
                return instance;
            }

            case 6: {
                final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                ((Integer) changedArg).getClass();
                final int changed = androidx.compose.runtime.c_2.H(flags | 0x1);
                final ComposableLambda menuLambda = androidx.compose.foundation.text.contextmenu.internal.l_2.a;
                // Only content, cast to ComposableLambda, is passed on to p_2.g. The l_2.a lambda
                // read just above is not passed.
                final ComposableLambda composableLambda = (ComposableLambda) content;
                kotlin.reflect.p_2.g((s_2) value2, (androidx.compose.runtime.F_2) payload2, composableLambda, composer, changed);
                return instance;
            }

            case 5: {
                final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                ((Integer) changedArg).intValue();
                final int changed = androidx.compose.runtime.c_2.H(flags | 0x1);
                androidx.compose.foundation.text.contextmenu.internal.p_2.c((MenuState) content,
                        (androidx.compose.foundation.text.contextmenu.provider.e_2) value2, (Function0) payload2, composer, changed);
                return instance;
            }

            case 4: {
                final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                ((Integer) changedArg).intValue();
                final int changed = androidx.compose.runtime.c_2.H(flags | 0x1);
                ((M0_2) content).b((Object[]) value2, (Function1) payload2, composer, changed);
                return instance;
            }

            case 3: {
                final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                ((Integer) changedArg).getClass();
                final int changed = androidx.compose.runtime.c_2.H(flags | 0x1);
                ((e0_2) payload2).a(value2, (ComposableLambda) content, composer, changed);
                return instance;
            }

            case 2: {
                final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                ((Integer) changedArg).getClass();
                // Like case 12, kind 2 builds the changed value from a fixed 0x1, and flags
                // reaches k_2.d as an ordinary argument.
                final int changed = androidx.compose.runtime.c_2.H(0x1);
                final int flags2 = this.flags;
                final Object payload3 = this.payload;
                androidx.compose.foundation.lazy.layout.k_2.d((F_2) content, this.value, flags2, payload3, composer, changed);
                return instance;
            }

            case 1: {
                final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                ((Integer) changedArg).getClass();
                final int changed = androidx.compose.runtime.c_2.H(flags | 0x1);
                ((StateHolder) payload2).ProvideState(value2, (ComposableLambda) content, composer, changed);
                return instance;
            }

            case 0: {
                final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                ((Integer) changedArg).intValue();
                // Only kind 0 applies c_2.H to flags before setting bit 0. Every other branch that
                // uses flags sets bit 0 first. With flags 4, kind 0 computes H(4)|1 and the others
                // H(5).
                final int changed = androidx.compose.runtime.c_2.H(flags) | 0x1;
                ((ComposableLambda) content).renderTwo(value2, payload2, composer, changed);
                return instance;
            }
        }
    }
}
