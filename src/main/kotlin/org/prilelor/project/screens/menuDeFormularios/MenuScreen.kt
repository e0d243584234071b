/*
 * Shows the forms menu, the entry point to the three form types and to the saved list. Each of the
 * first three buttons pushes the first section of its form with a fresh
 * mutableStateOf(DadosCompletos()), so a new form never shares state with one opened earlier. That
 * state object is what the form's sections then receive in their constructors. Logging out from
 * the Navbar replaces the whole navigation stack with LoginScreen.
 */
package org.prilelor.project.screens.menuDeFormularios

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.prilelor.project.components.navBar.Navbar
import org.prilelor.project.network.models.DadosCompletos
import org.prilelor.project.org.nebula.project.components.buttons.MenuButtonLabel
import org.prilelor.project.screens.PresidioSolarScreen
import org.prilelor.project.screens.flagranteScreens.FlagranteSolarScreen
import org.prilelor.project.screens.pensaoScreens.PensaoSolarScreen
import org.prilelor.project.screens.telaDeLogin.LoginScreen
import org.prilelor.project.screens.visualizarFormularios.VizualizacaoFormulario

/**
 * Menu de formulários: começa um Flagrante, um Presídio ou uma Pensão novos, ou abre os salvos.
 */
object MenuScreen : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        Column(Modifier.fillMaxSize()) {
            // replaceAll discards the back stack, so going back after logout cannot return to the
            // menu or an open form.
            Navbar(sair = { navigator.replaceAll(LoginScreen) })
            Column(
                Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically)
            ) {
                Text("Formulários", fontSize = 30.sp, fontWeight = FontWeight.Bold, color = Color(0xFF0F5952))
                // Each entry is a label paired with the action that opens it. The list order is
                // the on-screen button order. DadosCompletos() is built on each click, so every
                // new form starts from that class's defaults.
                val opcoes = listOf(
                    "Flagrante" to { navigator.push(FlagranteSolarScreen(mutableStateOf(DadosCompletos()))) },
                    "Presídio" to { navigator.push(PresidioSolarScreen(mutableStateOf(DadosCompletos()))) },
                    "Pensão" to { navigator.push(PensaoSolarScreen(mutableStateOf(DadosCompletos()))) },
                    "Formulários Salvos" to { navigator.push(VizualizacaoFormulario()) }
                )
                // Each Pair is destructured into the label and the action, and the action is used
                // directly as onClick.
                opcoes.forEach { (rotulo, abrir) ->
                    Button(
                        onClick = abrir,
                        modifier = Modifier.width(360.dp).height(60.dp),
                        shape = RoundedCornerShape(30.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF0F5952), contentColor = Color.White)
                    ) {
                        MenuButtonLabel(rotulo)
                    }
                }
            }
        }
    }
}
