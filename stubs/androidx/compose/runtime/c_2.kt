// Stand-in for Compose runtime helpers under an obfuscated name: Updater.set and invalidApplier.
package androidx.compose.runtime

object c_2 {
    @JvmStatic
    fun <T, V> C(block: T.(V) -> Unit, composer: Composer, value: V) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    @JvmStatic
    fun u(): Unit = error("Invalid applier")
}
