// Stand-in for Dagger's null checks on provided values (dagger.internal.Preconditions).
package checks

import dagger.internal.Preconditions

object NullChecks {
    @JvmStatic fun <T> checkNotNull(value: T): T = Preconditions.checkNotNullFromProvides(value)

    @JvmStatic fun <T> requireProvided(value: T): T = Preconditions.checkNotNullFromProvides(value)
}
