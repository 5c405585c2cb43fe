// Stand-in for Compose runtime helpers under an obfuscated name: Updater.set and invalidApplier.
package androidx.compose.runtime

object c_2 {
    @JvmStatic
    fun <T, V> C(block: T.(V) -> Unit, composer: m_2, value: V) {
        val c = (composer as r_2).composer
        if (c.inserting || c.rememberedValue() != value) {
            c.updateRememberedValue(value)
            c.apply(value, block)
        }
    }

    @JvmStatic
    fun u(): Unit = error("Invalid applier")
}
