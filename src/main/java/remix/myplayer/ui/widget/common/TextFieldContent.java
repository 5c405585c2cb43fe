/*
 * Captures the arguments for InputFields.InputField and replays that call on each invoke, ignoring
 * the changedArg passed in. The fields are declared in a different order from the constructor, but
 * the call uses the constructor's order, so changes must follow the constructor's order.
 */
package remix.myplayer.ui.widget.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.s_2;
import androidx.compose.ui.text.input.J_2;

import components.InputFields;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/// 文本字段内容
public final class TextFieldContent implements Function2 {

    public final String text;

    public final int maxLines;
    /**
     * Filled from the constructor's last function parameter, a one-argument Function1, and passed
     * as the eleventh argument, right after onValueChange.
     */
    public final Function1 onTextLayout;

    public final s_2 modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final int imeAction;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Filled from the constructor's composeAction, a no-argument Function0, and passed as the
     * tenth argument.
     */
    public final Function0 onValueChange;
    public final J_2 visualTransformation;
    public final androidx.compose.ui.autofill.d_2 autofillNode;
    public final int autofillType;

    /**
     * Each parameter is stored unchanged; composeAction is stored as onValueChange and
     * oneArgFunction as onTextLayout.
     */
    public TextFieldContent(String str, int maxLines, s_2 modifier, boolean enabled, boolean readOnly, int imeAction,
                            androidx.compose.ui.autofill.d_2 autofillNode, int autofillType, J_2 visualTransformation, Function0 composeAction,
                            Function1 oneArgFunction, int changedFlags, int defaultFlags) {
        this.text = str;
        this.maxLines = maxLines;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.imeAction = imeAction;
        this.autofillNode = autofillNode;
        this.autofillType = autofillType;
        this.visualTransformation = visualTransformation;
        this.onValueChange = composeAction;
        this.onTextLayout = oneArgFunction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedFlags gets its low bit forced on before c_2.H, so stored flags 0 reach it as 1;
        // defaultFlags is passed unchanged as the final argument.
        InputFields.InputField(
                this.text,
                this.maxLines,
                this.modifier,
                this.enabled,
                this.readOnly,
                this.imeAction,
                this.autofillNode,
                this.autofillType,
                this.visualTransformation,
                this.onValueChange,
                this.onTextLayout,
                (Composer) composerArg,
                c_2.H(this.changedFlags | 1),
                this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
