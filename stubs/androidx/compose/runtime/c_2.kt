// Stand-in for Compose runtime helpers under an obfuscated name: Updater.set, invalidApplier, mutableStateOf,
// updateChangedFlags.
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

    @JvmStatic
    fun <T> w(value: T): MutableState<T> = mutableStateOf(value)

    @JvmStatic
    fun H(flags: Int): Int {
        val low = flags and 0x12492492
        val high = flags and 0x24924924
        return (flags and (low or high).inv()) or (low or (high shr 1)) or ((low shl 1) and high)
    }
}
