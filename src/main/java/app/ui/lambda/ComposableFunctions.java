/*
 * Joins Function2, Function3, FourArgFunction through SevenArgFunction and kotlin.e_2 into one
 * interface that declares nothing of its own.
 */
package app.ui.lambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public interface ComposableFunctions extends
        Function2,
        Function3,
        functions.FourArgFunction,
        functions.FiveArgFunction,
        functions.SixArgFunction,
        functions.SevenArgFunction,
        kotlin.e_2 {
}
