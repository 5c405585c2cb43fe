// Stand-in for Compose runtime's MutableLongState under an obfuscated name: holds a real state.
package androidx.compose.runtime

class g0_2(real: MutableLongState) : MutableLongState by real
