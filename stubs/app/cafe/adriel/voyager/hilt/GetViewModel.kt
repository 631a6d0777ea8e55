// Stand-in for voyager-hilt's getViewModel, which no registry serves here. It asks the activity's
// default factory (the app's hand-written object graph) for the view model and keeps it in the
// screen's own ViewModelStoreOwner, so each screen gets its own instance.
package cafe.adriel.voyager.hilt

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import cafe.adriel.voyager.core.screen.Screen

@Composable
inline fun <reified T : ViewModel> Screen.getViewModel(): T =
    viewModel(factory = (LocalContext.current as ComponentActivity).defaultViewModelProviderFactory)
