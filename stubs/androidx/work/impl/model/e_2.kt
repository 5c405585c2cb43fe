// Stand-in for an obfuscated pair holder (R8-merged; kind tells the role). Kind 22: Hilt's
// ViewModelComponent builder inputs, b the singleton component and c the retained component.
package androidx.work.impl.model

class e_2(@JvmField val b: Any?, @JvmField val kind: Int, @JvmField val c: Any?)
