// Stand-in for foundation-layout's BoxScopeInstance under an obfuscated name.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.compose.foundation.layout

object v_2 {
    @JvmField val a: BoxScope = BoxScopeInstance
}
