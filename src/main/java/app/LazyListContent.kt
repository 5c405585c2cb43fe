package app

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

/** A lazy column in [lazyListState] whose items [content] gives. */
@Composable
fun LazyListContent(lazyListState: LazyListState, content: (LazyListScope) -> Unit) = LazyColumn(state = lazyListState) { content(this) }
