// Stand-in for Compose animation's AnimatedVisibilityScope under an obfuscated name.
package androidx.compose.animation

typealias n_2 = AnimatedVisibilityScope
