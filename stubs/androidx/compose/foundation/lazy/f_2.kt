// Stand-in for Compose foundation's LazyItemScope under an obfuscated name.
package androidx.compose.foundation.lazy

typealias f_2 = LazyItemScope
