// Stand-in for Compose foundation's LazyListScope implementation under an obfuscated name, around the
// real scope: q() is items(count, key, contentType, itemContent), with the item content a composable
// lambda (K.h_2) that takes the item's scope and index.
package androidx.compose.foundation.lazy

import androidx.compose.runtime.currentComposer

class l_2(scope: LazyListScope) : LazyListScope by scope {
    fun q(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, content: K.h_2) =
        items(count, key, contentType) { index -> content.real.invoke(this, index, currentComposer, 0) }
}
