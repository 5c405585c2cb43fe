// Stand-in for Lifecycle's LifecycleOwner under an obfuscated name, around the real owner: K() its
// lifecycle, whose a adds an observer (D_2) and b removes it.
package androidx.lifecycle

class H_2(private val owner: LifecycleOwner) {
    private val lifecycle = ObservedLifecycle()

    fun K() = lifecycle

    inner class ObservedLifecycle {
        private val observers = HashMap<D_2, LifecycleEventObserver>()

        fun a(observer: D_2) {
            val real = LifecycleEventObserver { _, event -> observer.onStateChanged(this@H_2, event) }
            observers[observer] = real
            owner.lifecycle.addObserver(real)
        }

        fun b(observer: D_2) {
            observers.remove(observer)?.let(owner.lifecycle::removeObserver)
        }
    }
}
