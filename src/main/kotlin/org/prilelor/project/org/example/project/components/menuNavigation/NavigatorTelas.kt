/*
 * Turns a menu item's label into the matching flagrante form screen and pushes it onto the Voyager
 * navigator. Every screen gets the same MutableState<DadosCompletos>, so edits made on one screen
 * are visible to the others and to the caller. A label that matches no branch does nothing: no
 * screen is pushed and no error is raised.
 */
package org.prilelor.project.org.example.project.components.menuNavigation

import androidx.compose.runtime.MutableState
import cafe.adriel.voyager.navigator.Navigator
import org.prilelor.project.network.models.DadosCompletos
import org.prilelor.project.screens.flagranteScreens.FlagranteAudienciaScreen
import org.prilelor.project.screens.flagranteScreens.FlagranteConferenciaDeDados
import org.prilelor.project.screens.flagranteScreens.FlagranteDefendidoScreen
import org.prilelor.project.screens.flagranteScreens.FlagranteJuridicoScreen
import org.prilelor.project.screens.flagranteScreens.FlagrantePrisaoScreen
import org.prilelor.project.screens.flagranteScreens.FlagranteSociaisScreen
import org.prilelor.project.screens.flagranteScreens.FlagranteSolarScreen

object NavigatorTelas {

    fun NavegatorFlagrante(item: String, formResposta: MutableState<DadosCompletos>, navigator: Navigator) {
        // Matching uses the exact string, including the newline inside the first label, so any
        // change to spelling, accents or line breaks in the menu text silently stops that item
        // from navigating.
        when (item) {
            "Versão do Defendido\ne Provas a Serem Produzidas" -> {
                // push stacks the new screen above the current one, so going back returns to the
                // screen that was showing before.
                navigator.push(FlagranteDefendidoScreen(formResposta))
            }

            "Dados da Prisão" -> {
                navigator.push(FlagrantePrisaoScreen(formResposta))
            }

            "Dados Sociais" -> {
                navigator.push(FlagranteSociaisScreen(formResposta))
            }

            "Dados Jurídicos" -> {
                navigator.push(FlagranteJuridicoScreen(formResposta))
            }

            "Dados do Solar" -> {
                navigator.push(FlagranteSolarScreen(formResposta))
            }

            "Conferência de Dados" -> {
                navigator.push(FlagranteConferenciaDeDados(formResposta))
            }

            "Resultado das Audiências" -> {
                navigator.push(FlagranteAudienciaScreen(formResposta))
            }
        }
    }
}
