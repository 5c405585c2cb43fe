// Stand-in for Compose foundation-layout's RowScope under an obfuscated name.
package androidx.compose.foundation.layout

typealias t_2 = RowScope
