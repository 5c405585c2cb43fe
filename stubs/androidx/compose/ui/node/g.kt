// Stand-in for Compose UI's ComposeUiNode.Companion under an obfuscated name: the node factory and
// the setters a Layout emission applies.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.compose.ui.node

object g {
    @JvmField val b: () -> Any? = ComposeUiNode.Constructor
    @JvmField val d: (Nothing, androidx.compose.ui.Modifier) -> Unit = ComposeUiNode.SetModifier
    @JvmField val e: (Nothing, androidx.compose.runtime.CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val f: (Nothing, androidx.compose.ui.layout.MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy
    @JvmField val g: (Nothing, Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
}
