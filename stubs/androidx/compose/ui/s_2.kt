// Stand-in for Compose UI's Modifier under an obfuscated name.
package androidx.compose.ui

typealias s_2 = Modifier
