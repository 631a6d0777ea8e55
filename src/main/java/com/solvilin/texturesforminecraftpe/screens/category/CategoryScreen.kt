/*
 * Shows a category screen inside a modal navigation drawer, and can be saved and restored through
 * Android's Parcel. Content gets a Hilt view model, collects its categories, category, info and
 * locale flows as Compose state, and passes this screen's id to the view model's handleCategory.
 * The drawer body and the content's click handler share one drawer state and coroutine scope, so
 * either can close or open the same drawer. writeToParcel and CREATOR must agree on a
 * flag-then-value layout for the nullable id.
 */
package com.solvilin.texturesforminecraftpe.screens.category

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.androidx.AndroidScreen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.solvilin.texturesforminecraftpe.screens.common.ui.DrawerBody
import kotlinx.coroutines.launch

class CategoryScreen(val id: Int?): AndroidScreen(), Parcelable {
    @Composable
    override fun Content() {

        val viewModel = getViewModel<CategoryViewModel>()
        // Every flow is collected with a null initial value, so the content gate below stays
        // closed until the matching data has been emitted.
        val categories by viewModel.categories.collectAsState(initial = null)
        val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
        val scope = rememberCoroutineScope()
        val info by viewModel.info.collectAsState(initial = null)
        val localNavigator = LocalNavigator.currentOrThrow
        val locale by viewModel.locale.collectAsState(initial = null)

        val category by viewModel.category.collectAsState(initial = null)

        // Keyed on id, so handleCategory runs on first composition and again only when id changes,
        // not on every recomposition.
        LaunchedEffect(id) {
            viewModel.handleCategory(id)
        }

        ModalNavigationDrawer(
            drawerContent = {
                DrawerBody(
                    modifier = Modifier.background(MaterialTheme.colorScheme.background).fillMaxWidth(0.66f).fillMaxHeight(),
                    navigator = localNavigator,
                    locale = locale,
                    info = info,
                    closeNavDrawer = { scope.launch { drawerState.close() } }
                )
            },
            modifier = Modifier,
            drawerState = drawerState,
            content = {
                Box(modifier = Modifier.fillMaxSize()) {
                            // Show only once the loaded categories belong to this screen's parent id, or
                            // the loaded category is this screen's own, for one without children
                            if (categories?.firstOrNull()?.parent_id == id || category?.id == id) {
                                CategoryScreenContent(
                                    category,
                                    categories,
                                    viewModel,
                                    locale,
                                    onClick = {
                                        scope.launch {
                                            // drawerState.open is a suspend call, so it runs in
                                            // the remembered scope; that scope is cancelled when
                                            // this composable leaves the composition.
                                            drawerState.open()
                                        }
                                    }
                                )
                            }
                }
            }
        )
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null id is written as flag 0 alone; a real id as flag 1 followed by the value, so id 7
        // is written as 1, 7.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
    }


    /**
     * The companion is named CREATOR because Android looks up a Parcelable's creator through that
     * static field name.
     */
    companion object CREATOR : Parcelable.Creator<CategoryScreen> {
        override fun createFromParcel(parcel: Parcel): CategoryScreen {
            // Reads the flag first, then the value only if the flag is not 0: 1, 7 restores id 7,
            // and 0 restores a null id.
            return CategoryScreen(if(parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<CategoryScreen?> {
            return arrayOfNulls(size)
        }
    }
}
