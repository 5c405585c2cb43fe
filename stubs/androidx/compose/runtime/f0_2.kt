// Stand-in for Compose runtime's MutableIntState under an obfuscated name.
package androidx.compose.runtime

typealias f0_2 = MutableIntState
