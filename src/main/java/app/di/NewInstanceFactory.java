/*
 * Builds a new ScreenStateViewModel, with no arguments, on every get().
 */
package app.di;

public final class NewInstanceFactory implements dagger.internal.c_2 {

    @Override
    public final Object get() {
        return new retained.ScreenStateViewModel();
    }
}
