// Stand-in for an R8-merged pair holder; ExoPlayback reads it as an HTTP source's request properties:
// a_3 the headers, b their cached snapshot.
package androidx.work.impl.model

class c_2(@JvmField var a_3: Any?, @JvmField var b: Any?)
