// Stand-in for Compose runtime's Composer under its obfuscated name: the composer decompiled composables take (always an r_2).
package androidx.compose.runtime

interface m_2
