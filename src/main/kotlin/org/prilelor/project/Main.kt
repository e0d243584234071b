/*
 * Starts the desktop app by opening one maximized window titled Nebula, with icon.png as its icon
 * and DesktopScreens as its content; closing that window ends the application.
 */
package org.prilelor.project

import androidx.compose.ui.res.painterResource
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.WindowPlacement
import androidx.compose.ui.window.WindowState
import androidx.compose.ui.window.application
import screens.DesktopScreens

fun main() = application {


    Window(
        onCloseRequest = ::exitApplication,
        title = "Nebula",
        state = WindowState(placement = WindowPlacement.Maximized),
        icon = painterResource("icon.png")
    ) {
        DesktopScreens()
    }
}
