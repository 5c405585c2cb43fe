/*
 * Captures the arguments of one of two composable calls so either can run later as a two-argument
 * lambda taking the composer and a changed int. The constructor used sets kind. Kind 0 replays
 * PlayingScreenLayout.Layout with an i0.g value and two Function0 values. Kind 1 replays
 * SettingComposables.SettingItem with two strings and a second K.h_2. The shared Object fields
 * extra, label and subtitle hold different types for each kind, and invoke casts them back to
 * match.
 */
package remix.myplayer.ui.screen.playing;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import remix.myplayer.ui.screen.setting.SettingComposables;

public final class PlayingScreenContent implements Function2 {
    /**
     * 0 for the layout call and 1 for the setting item; invoke sends any value other than 0 to the
     * setting item branch.
     */
    public final int kind;
    public final Function0 onClick;
    public final K.h_2 content;
    /**
     * Holds an i0.g for kind 0 and a K.h_2 for kind 1.
     */
    public final Object extra;
    public final Object label;
    public final Object subtitle;
    /**
     * flags feeds the first int argument with bit 1 set, while changed is passed unchanged as the
     * last argument.
     */
    public final int flags;
    public final int changed;


    public PlayingScreenContent(Function0 onClick,
                                i0.g extra,
                                Function0 label,
                                Function0 subtitle,
                                K.h_2 content,
                                int flags, int changed) {
        this.kind = 0;
        this.onClick = onClick;
        this.extra = extra;
        this.label = label;
        this.subtitle = subtitle;
        this.content = content;
        this.flags = flags;
        this.changed = changed;
    }

    public PlayingScreenContent(Function0 onClick,
                                String label,
                                String subtitle,
                                K.h_2 content,
                                K.h_2 extra,
                                int flags,int changed) {
        this.kind = 1;
        this.onClick = onClick;
        this.label = label;
        this.subtitle = subtitle;
        this.content = content;
        this.extra = extra;
        this.flags = flags;
        this.changed = changed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The changed int given to invoke is ignored; only the stored flags, with bit 1
                // forced on, go through c_2.H. For example, flags 6 become 7 before that call.
                int changed = androidx.compose.runtime.c_2.H(this.flags | 1);
                PlayingScreenLayout.Layout(
                        this.onClick,
                        (i0.g) this.extra,
                        (Function0) this.label,
                        (Function0) this.subtitle,
                        this.content,
                        composer,
                        changed,
                        this.changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = androidx.compose.runtime.c_2.H(this.flags | 1);
                SettingComposables.SettingItem(
                        this.onClick,
                        (String) this.label,
                        (String) this.subtitle,
                        this.content,
                        (K.h_2) this.extra,
                        composer,
                        changed,this.changed);
                return Unit.INSTANCE;
            }
        }
    }
}
