// Stand-in for Compose UI's ComposedModifier under its obfuscated name: Modifier.composed with a
// decompiled factory (modifier, composer, changed).
package androidx.compose.ui

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.platform.InspectorInfo

@Suppress("UNCHECKED_CAST")
class n_2(inspectorInfo: Any, factory: (Modifier, m_2, Int) -> Modifier) :
    Modifier by Modifier.composed(inspectorInfo as (InspectorInfo) -> Unit, { factory(this, r_2(currentComposer), 0) })
