/*
 * Builds the desktop UI root: a Voyager navigator whose first screen is LoginScreen.
 */
package screens

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.Navigator
import org.prilelor.project.screens.telaDeLogin.LoginScreen

@Composable
fun DesktopScreens() {
    Navigator(LoginScreen) // inicia
}
