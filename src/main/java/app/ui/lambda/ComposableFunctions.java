package app.ui.lambda;

/**
 * Gathers the slot type and the three- to seven-argument function types under one interface.
 */
public interface ComposableFunctions extends
        functions.ComposableSlot,
        functions.ThreeArgFunction,
        functions.FourArgFunction,
        functions.FiveArgFunction,
        functions.SixArgFunction,
        functions.SevenArgFunction,
        kotlin.e_2 {
}
