/*
 * A stateless no-argument callback that does nothing and returns Unit; every caller shares the
 * single INSTANCE.
 */
package app.ui.callbacks;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
