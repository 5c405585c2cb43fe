// Stand-in for Dagger's null checks on provided values (dagger.internal.Preconditions).
package checks;

import dagger.internal.Preconditions;

public final class NullChecks {
    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    public static <T> T requireProvided(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
