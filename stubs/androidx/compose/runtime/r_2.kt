// Stand-in for Compose runtime's ComposerImpl under its obfuscated name: wraps the real Composer
// (Kotlin callers pass r_2(currentComposer)) and hands each member on to it. q(true) ends a node,
// q(false) a group; i is changed.
package androidx.compose.runtime

@OptIn(InternalComposeApi::class)
open class r_2(@JvmField val composer: Composer) : m_2 {
    fun A() = composer.skipping
    fun R() = composer.skipToGroupEnd()
    val T: Long get() = composer.compositeKeyHashCode
    fun m() = composer.currentCompositionLocalMap
    val a: Any get() = composer.applier
    fun b0() = composer.startReusableNode()
    val S_3: Boolean get() = composer.inserting
    fun l(factory: () -> Any?) = composer.createNode(factory)
    fun l0() = composer.useNode()
    fun L(): Any? = composer.rememberedValue()
    fun q(node: Boolean) = if (node) composer.endNode() else composer.endReplaceGroup()
    fun X(key: Int) = composer.startReplaceGroup(key)
    fun O(flags: Int, parametersChanged: Boolean) = composer.shouldExecute(parametersChanged, flags)
    fun d(value: Int) = composer.changed(value)
    fun f(value: Any?) = composer.changed(value)
    fun i0(value: Any?) = composer.updateRememberedValue(value)
    fun i(value: Any?) = composer.changed(value)
}
