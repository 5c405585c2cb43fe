/*
 * Replays one of thirteen composable calls, chosen by kind, as a Function2 of a composer and a
 * changed value, using only target, value and flags. The three constructors set the same four
 * fields with different parameter orders. invoke casts target and value to the types the chosen
 * call needs. Most branches build the changed value by setting bit 0 of flags and passing it to
 * c_2.H. Kinds 2 to 4 instead pass a fixed 0x1 and give flags to the target as its first argument.
 */
package app.ui.lambda;

import androidx.compose.animation.core.n0_2;
import androidx.compose.foundation.lazy.layout.F_2;
import androidx.compose.foundation.pager.t_2;
import androidx.compose.foundation.text.B;
import androidx.compose.foundation.text.selection.z0_2;
import androidx.compose.runtime.D0;
import androidx.compose.ui.graphics.I_2;
import androidx.compose.ui.s_2;

import functions.SevenArgFunction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import remix.myplayer.data.model.audio.Song;
import remix.myplayer.ui.dialog.DialogsKt;
import remix.myplayer.ui.screen.playing.PlayingBackground;
import remix.myplayer.ui.screen.playing.PlayingToggle;
import remix.myplayer.ui.widget.lyric.LyricViews;
import remix.myplayer.viewmodel.DialogViewModel;

public final class ParamLambda implements Function2 {
    public final int flags;
    public final int kind;
    public final Object target;
    public final Object value;

    /**
     * Takes flags before kind, the reverse of the other two constructors. Swapping the two int
     * arguments changes which branch invoke runs.
     */
    public ParamLambda(final int flags, final int kind, final Object target, final Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.flags = flags;
    }

    /**
     * For kinds whose target is a ComposableLambda, such as 0, 6 and 10.
     */
    public ParamLambda(final Object value, final ComposableLambda target, final int flags, final int kind) {
        this.kind = kind;
        this.value = value;
        this.target = target;
        this.flags = flags;
    }

    public ParamLambda(final F_2 target, final int flags, final Object value, final int extra, final int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
        this.value = value;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedObject) {
        final int kind = this.kind;
        // The composer and the changed value are cast once before the switch, so a wrong argument
        // type fails before kind is examined.
        final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
        final Integer changedArg = (Integer) changedObject;
        // Kind 12 and up, and negative kinds, take the default branch and are read as a list plus
        // a Function1.
        switch (kind) {
            default: {
                // In every branch the changed argument is only unboxed or dereferenced and then
                // discarded. Only flags shapes the changed value passed on.
                changedArg.intValue();
                final int changed = androidx.compose.runtime.c_2.H(this.flags | 0x1);
                LyricViews.LyricLines((List) this.target, (Function1) this.value, composer, changed);
                return Unit.INSTANCE;
            }

            case 11: {
                changedArg.getClass();
                final int changed = androidx.compose.runtime.c_2.H(this.flags | 0x1);
                // Kind 11 reads target as an s_2 and value as the Song to show.
                PlayingToggle.SongDetails((s_2) this.target, (Song) this.value, composer, changed);
                return Unit.INSTANCE;
            }

            case 10: {
                changedArg.getClass();
                final int changed = androidx.compose.runtime.c_2.H(this.flags | 0x1);
                // Kind 10 passes value first, as the ui.graphics I_2, and target second, as the
                // content lambda. This is the reverse of the field order most kinds use.
                PlayingBackground.Background((I_2) this.value, (ComposableLambda) this.target, composer, changed);
                return Unit.INSTANCE;
            }

            case 9: {
                changedArg.getClass();
                final int changed = androidx.compose.runtime.c_2.H(this.flags | 0x1);
                // value must implement SevenArgFunction, the same type that ComposableFunctions
                // extends.
                DialogsKt.DialogHost((DialogViewModel) this.target, (SevenArgFunction) this.value, composer, changed);
                return Unit.INSTANCE;
            }

            // Kind 8 takes an array of D0 and kind 7 a single D0. Both read value as a
            // Function2.
            case 8: {
                changedArg.intValue();
                final int changed = androidx.compose.runtime.c_2.H(this.flags | 0x1);
                androidx.compose.runtime.c_2.b((D0[]) this.target, (Function2) this.value, composer, changed);
                return Unit.INSTANCE;
            }

            case 7: {
                changedArg.intValue();
                final int changed = androidx.compose.runtime.c_2.H(this.flags | 0x1);
                androidx.compose.runtime.c_2.a((D0) this.target, (Function2) this.value, composer, changed);
                return Unit.INSTANCE;
            }

            case 6: {
                changedArg.getClass();
                final int changed = androidx.compose.runtime.c_2.H(this.flags | 0x1);
                // Kind 6 also passes value before target: value as a z0_2 and target as the
                // lambda.
                B.f((z0_2) this.value, (ComposableLambda) this.target, composer, changed);
                return Unit.INSTANCE;
            }

            case 5: {
                changedArg.intValue();
                final int changed = androidx.compose.runtime.c_2.H(this.flags | 0x1);
                // Kind 5 reads target as a text h_2 and value as a List.
                androidx.compose.foundation.text.i_2.a((androidx.compose.ui.text.h_2) this.target, (List) this.value, composer, changed);
                return Unit.INSTANCE;
            }

            case 4: {
                changedArg.getClass();
                // Kinds 4, 3 and 2 differ only in the target type cast: pager t_2, grid i_2 or
                // lazy o_2. Each calls e with flags first and value second. For example, flags 7
                // reaches e as 7, while c_2.H still gets 0x1.
                final int changed = androidx.compose.runtime.c_2.H(0x1);
                ((t_2) this.target).e(this.flags, this.value, composer, changed);
                return Unit.INSTANCE;
            }

            case 3: {
                changedArg.getClass();
                final int changed = androidx.compose.runtime.c_2.H(0x1);
                ((androidx.compose.foundation.lazy.grid.i_2) this.target).e(this.flags, this.value, composer, changed);
                return Unit.INSTANCE;
            }

            case 2: {
                changedArg.getClass();
                final int changed = androidx.compose.runtime.c_2.H(0x1);
                ((androidx.compose.foundation.lazy.o_2) this.target).e(this.flags, this.value, composer, changed);
                return Unit.INSTANCE;
            }

            case 1: {
                changedArg.intValue();
                final int changed = androidx.compose.runtime.c_2.H(this.flags | 0x1);
                ((n0_2) this.target).a(this.value, composer, changed);
                return Unit.INSTANCE;
            }

            case 0: {
                changedArg.intValue();
                // Kind 0 alone applies c_2.H to flags and then sets bit 0, so flags 2 yields
                // H(2)|1 rather than H(3).
                final int changed = androidx.compose.runtime.c_2.H(this.flags) | 0x1;
                ((ComposableLambda) this.target).renderOne(this.value, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
