// Stand-in for Compose runtime's DisposableEffectResult under an obfuscated name.
package androidx.compose.runtime

interface L_2 {
    fun dispose()
}
