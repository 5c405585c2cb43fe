// Stand-in for Guava's Function under an obfuscated name.
package com.google.common.base

fun interface t_2 {
    fun apply(t: Any): Any?
}
