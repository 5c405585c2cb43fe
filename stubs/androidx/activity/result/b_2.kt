// Stand-in for androidx.activity's ActivityResultCallback under an obfuscated name.
package androidx.activity.result

fun interface b_2 {
    fun b(activityResult: Any)
}
