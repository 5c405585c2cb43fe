/*
 * Holds the arguments of one of four composable calls and replays that call as a Function2 of a
 * composer and a changed value, chosen by kind. The first constructor fixes kind 1, which calls
 * q0_2.a. The second lets the caller choose kind. invoke casts target, value, modifier,
 * animationSpec and config back to the types each call expects, so a mismatch fails only when
 * invoke runs.
 */
package app.ui.lambda;

import androidx.compose.animation.core.l0_2;
import androidx.compose.animation.core.n0_2;
import androidx.compose.animation.core.q0_2;
import androidx.compose.animation.core.y_2;
import androidx.compose.ui.s_2;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.y0;

import remix.myplayer.ui.widget.app.PlayingComposablesKt;
import remix.myplayer.viewmodel.settings.SettingsViewModel;

import widgets.WidgetComposables;
import widgets.WidgetState;

public final class PagerLambda implements Function2 {
    public final Object animationSpec;
    public final Object config;
    public final int flags;
    public final int kind;
    public final Object modifier;
    public final Object target;
    public final Object value;

    /**
     * Fixes kind 1. Case 1 casts target back to n0_2, animationSpec to l0_2 and config to the
     * animation-core y_2, and passes value and modifier uncast.
     */
    public PagerLambda(final n0_2 target, final l0_2 animationSpec, final Object value, final Object modifier, final y_2 config, final int flags) {
        this.kind = 1;
        this.target = target;
        this.animationSpec = animationSpec;
        this.value = value;
        this.modifier = modifier;
        this.config = config;
        this.flags = flags;
    }

    /**
     * Fills two fields crosswise: the parameter named config lands in animationSpec, and the one
     * named animationSpec lands in config. The default branch then reads animationSpec as the y0
     * flow and config as the SettingsViewModel, while case 2 reads them as Function3 and
     * Function0. Callers must order their arguments to match these reads.
     */
    public PagerLambda(final Object target, final Object value, final Object modifier, final Object config, final Object animationSpec, final int flags, final int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.modifier = modifier;
        this.animationSpec = config;
        this.config = animationSpec;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        switch (this.kind) {
            // Any kind other than 0, 1 and 2 comes here. It calls AppPager with target as s_2,
            // value as List and modifier as a pager b_2.
            default: {
                final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                ((Integer) changedArg).getClass();
                final int changed = androidx.compose.runtime.c_2.H(this.flags | 0x1);
                PlayingComposablesKt.AppPager((s_2) this.target, (List) this.value, (androidx.compose.foundation.pager.b_2) this.modifier,
                        (y0) this.animationSpec, (SettingsViewModel) this.config, composer, changed);
                return Unit.INSTANCE;
            }

            case 2: {
                final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                ((Integer) changedArg).getClass();
                final int changed = androidx.compose.runtime.c_2.H(this.flags | 0x1);
                // Case 2 reads target as a String and value as the WidgetState, passing modifier
                // as the s_2.
                WidgetComposables.Entry((String) this.target, (WidgetState) this.value, (s_2) this.modifier, (Function3) this.animationSpec, (Function0) this.config, composer, changed);
                return Unit.INSTANCE;
            }

            case 1: {
                final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                ((Integer) changedArg).intValue();
                final int changed = androidx.compose.runtime.c_2.H(this.flags | 0x1);
                q0_2.a((n0_2) this.target, (l0_2) this.animationSpec, this.value, this.modifier, (y_2) this.config, composer, changed);
                return Unit.INSTANCE;
            }

            case 0: {
                final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                ((Integer) changedArg).intValue();
                // Kind 0 alone passes flags to c_2.H before setting bit 0. The other branches set
                // bit 0 first, so flags 2 gives H(2)|1 here and H(3) elsewhere.
                final int changed = androidx.compose.runtime.c_2.H(this.flags) | 0x1;
                ((ComposableLambda) this.target).renderFour(this.value, this.modifier, this.animationSpec, this.config, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
