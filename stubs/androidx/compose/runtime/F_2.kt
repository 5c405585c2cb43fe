// Stand-in for Compose runtime's ProvidableCompositionLocal under its obfuscated name: holds a real
// CompositionLocal whose default comes from the given factory.
package androidx.compose.runtime

class F_2(defaultFactory: () -> Any?) {
    @JvmField val local = compositionLocalOf(defaultFactory = defaultFactory)
}
