/*
 * One Function0 class serves several callbacks, chosen by kind. Kind 0 reads the font scale from a
 * settings state and returns what the runtime helper makes of it. Kinds 1, 3, 4, 5, 7 and 9 flip a
 * Boolean state. Kinds 2, 6 and 8, and any other value, set it to false.
 */
package remix.myplayer.ui.screen.setting.logic.common;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

import kotlin.x_2;

import remix.myplayer.viewmodel.settings.SettingsState;

public final class ToggleAction implements Function0 {
    /**
     * Fixed at construction; it decides on every invoke which branch runs.
     */
    public final int kind;
    /**
     * For kind 0 it must hold a SettingsState and for all other kinds a Boolean; a mismatch throws
     * ClassCastException when invoke runs.
     */
    public final MutableState state;

    public ToggleAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Unlike the other branches this returns a value rather than the unit value.
                return androidx.compose.runtime.c_2.w(((SettingsState) this.state.getValue()).general.fontScale);
            case 1: {
                MutableState toggled = this.state;
                // Unboxing throws NullPointerException if the state holds null; true becomes false
                // and false becomes true.
                toggled.setValue(!(Boolean) toggled.getValue());
                return x_2.a;
            }
            case 2: {
                Boolean off = Boolean.FALSE;
                this.state.setValue(off);
                return x_2.a;
            }
            case 3: {
                MutableState toggled = this.state;
                toggled.setValue(!(Boolean) toggled.getValue());
                return x_2.a;
            }
            case 4: {
                MutableState toggled = this.state;
                toggled.setValue(!(Boolean) toggled.getValue());
                return x_2.a;
            }
            case 5: {
                MutableState toggled = this.state;
                toggled.setValue(!(Boolean) toggled.getValue());
                return x_2.a;
            }
            case 6:
                this.state.setValue(Boolean.FALSE);
                return x_2.a;
            case 7: {
                MutableState toggled = this.state;
                toggled.setValue(!(Boolean) toggled.getValue());
                return x_2.a;
            }
            case 8:
                this.state.setValue(Boolean.FALSE);
                return x_2.a;
            case 9: {
                MutableState toggled = this.state;
                toggled.setValue(!(Boolean) toggled.getValue());
                return x_2.a;
            }
            // Any kind outside 0 to 9 resets the state, so kind 12 also sets false.
            default:
                this.state.setValue(Boolean.FALSE);
                return x_2.a;
        }
    }
}
