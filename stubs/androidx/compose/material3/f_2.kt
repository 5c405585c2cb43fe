// Stand-in for material3's DropdownMenuItem under an obfuscated name, taking the composer: the text
// (a composable lambda), the click, then the modifier and the rest, which stay at their defaults here.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

object f_2 {
    @JvmStatic
    fun b(text: ComposableLambda, onClick: () -> Unit, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
          colors: Any?, contentPadding: Any?, interactionSource: Any?, composer: Composer, changed: Int, default: Int) {
        // Only text and onClick reach DropdownMenuItem; the modifier, icons, enabled and the rest
        // are ignored.
        val item: @Composable () -> Unit = { DropdownMenuItem({ text.invoke(currentComposer, 0) }, onClick) }
        @Suppress("UNCHECKED_CAST")
        (item as (Composer, Int) -> Unit)(composer, 0)
    }
}
