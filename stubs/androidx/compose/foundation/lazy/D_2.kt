// Stand-in for Compose foundation's LazyListState under an obfuscated name.
package androidx.compose.foundation.lazy

typealias D_2 = LazyListState
