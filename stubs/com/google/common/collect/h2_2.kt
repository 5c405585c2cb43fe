// Stand-in for Guava's Lists under an obfuscated name: r0 is transform.
package com.google.common.collect

import com.google.common.base.t_2

object h2_2 {
    @JvmStatic fun r0(list: List<Any>, function: t_2): List<Any> = Lists.transform(list) { function.apply(it!!)!! }
}
