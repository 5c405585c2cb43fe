// Stand-in for Lifecycle's LifecycleEventObserver under an obfuscated name; H_2 registers it on the real lifecycle.
package androidx.lifecycle

interface D_2 {
    fun onStateChanged(owner: H_2, event: Lifecycle.Event)
}
