// Stand-in for Compose foundation's AnchoredDraggableState.animateTo under an obfuscated name.
package androidx.compose.foundation.gestures

suspend fun <T> AnchoredDraggableState<T>.j(targetValue: T) = animateTo(targetValue)
