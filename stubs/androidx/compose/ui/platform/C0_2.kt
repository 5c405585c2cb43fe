// Stand-in for Compose UI's InspectorInfo under its obfuscated name (the name a modifier shows to tools).
package androidx.compose.ui.platform

class C0_2 {
    var name: String? = null
}
