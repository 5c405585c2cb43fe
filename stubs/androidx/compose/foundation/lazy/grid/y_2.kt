// Stand-in for Compose foundation's LazyGridState under an obfuscated name.
package androidx.compose.foundation.lazy.grid

typealias y_2 = LazyGridState
