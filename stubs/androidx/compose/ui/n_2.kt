// Stand-in for Compose UI's ComposedModifier under its obfuscated name: Modifier.composed with a
// decompiled factory (modifier, composer, changed).
package androidx.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.InspectorInfo

@Suppress("UNCHECKED_CAST")
class n_2(inspectorInfo: Any, factory: (Modifier, Composer, Int) -> Modifier) :
    Modifier by Modifier.composed(inspectorInfo as (InspectorInfo) -> Unit, { factory(this, currentComposer, 0) })
