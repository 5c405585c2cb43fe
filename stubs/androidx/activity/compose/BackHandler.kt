// Stand-in for activity-compose's BackHandler and PredictiveBackHandler: hands on to Compose
// desktop's ui-backhandler.
package androidx.activity.compose

import androidx.activity.BackEventCompat
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) =
    androidx.compose.ui.backhandler.BackHandler(enabled, onBack)

@Composable
fun PredictiveBackHandler(enabled: Boolean = true, onBack: suspend (progress: Flow<BackEventCompat>) -> Unit) =
    androidx.compose.ui.backhandler.PredictiveBackHandler(enabled, onBack)
