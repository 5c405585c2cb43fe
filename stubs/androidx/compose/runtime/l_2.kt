// Stand-in for Compose runtime's Composer companion under an obfuscated name: a is Composer.Empty, what
// an unremembered slot holds.
package androidx.compose.runtime

object l_2 {
    @JvmField val a: Any = Composer.Empty
}
