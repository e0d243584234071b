/*
 * Draws the app's top bar, which shows a connection icon, the user identifier, and Home and Logout
 * buttons. It gets an AuthContext and a DispathContext from the view-model store, and the
 * DispathContext is built around that same AuthContext. A local selectedItem state is shared by
 * the identifier and both buttons. Home pushes MenuScreen, and Logout calls logout before handing
 * control to the caller's sair callback.
 */
package org.prilelor.project.components.navBar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.Home
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import dorbenor.composeapp.generated.resources.Res
import dorbenor.composeapp.generated.resources.wifi
import dorbenor.composeapp.generated.resources.wifi_off
import org.jetbrains.compose.resources.painterResource
import org.prilelor.project.context.AuthContext
import org.prilelor.project.org.example.project.components.buttons.NavButton
import org.prilelor.project.org.nebula.project.context.dispathContext.DispathContext
import org.prilelor.project.screens.menuDeFormularios.MenuScreen
import unnamed.IdentificadorUsuario

@Composable
fun Navbar(sair: () -> Unit) {
    // viewModel returns the AuthContext already held by the current ViewModelStoreOwner, so the
    // factory runs only when none exists yet.
    val authContext : AuthContext = viewModel(
        factory = viewModelFactory {
            initializer { AuthContext() }
        }
    )
    val user = authContext.user
    // When user is null, this fixed text is shown in place of a name.
    val username = user?.username ?: "Usuário não encontrado"
    // currentOrThrow throws if Navbar is composed outside a Voyager Navigator.
    val navigator = LocalNavigator.currentOrThrow
    // Kept across recompositions and starts at "Home", and it is passed to IdentificadorUsuario
    // and to both NavButton calls.
    var selectedItem by remember { mutableStateOf("Home") }
    // Built from the authContext above, and like it, this object is created only once per owner.
    val dispatch: DispathContext =
        viewModel(
            factory = viewModelFactory { initializer { DispathContext(authContext) } }
        )

    TopAppBar(
        title = { },
        modifier = Modifier.height(130.dp),
        backgroundColor = Color(0xFF0F5952),
        contentColor = Color.White,
        actions = {
            // Connection status indicator
            if (dispatch.isConnected.value) {
                // This icon is chosen while dispatch.isConnected.value is true, and wifi_off is
                // chosen otherwise.
                Image(
                    painterResource(Res.drawable.wifi),
                    contentDescription = "wifi",
                    modifier = Modifier.size(30.dp)
                )
            } else {
                Image(
                    painterResource(Res.drawable.wifi_off),
                    contentDescription = "wifi_off",
                    modifier = Modifier.size(30.dp)
                )
            }

            Spacer(Modifier.width(10.dp))
            
            IdentificadorUsuario(selectedItem, username)

            NavButton(
                "Home",
                Icons.Filled.Home,
                selectedItem,
            ) {
                // The selection changes before navigation, so the Home button reflects the tap.
                selectedItem = "Home"
                navigator.push(MenuScreen)
            }

            NavButton(
                "Logout",
                Icons.Filled.ExitToApp,
                selectedItem,
            ) {
                selectedItem = "Logout"
                // The shared AuthContext logs out first, and only then does sair pass control back
                // to the caller.
                authContext.logout()
                sair()
            }
        },
    )
}
