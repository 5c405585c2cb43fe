// Stand-in for Compose runtime's Applier under its obfuscated name.
package androidx.compose.runtime

typealias d_2 = Applier<*>
