/*
 * Defines the frame shared by every flagrante section and the first section, Dados do Solar.
 * TelaFlagrante wraps TelaFormulario with the labels in secoesFlagrante, a side menu routed
 * through NavigatorTelas.NavegatorFlagrante, and the given cloud save, so each flagrante screen
 * supplies only its title, save function and fields. On entry, FlagranteSolarScreen loads the
 * defender names and fills in the logged-in user's name and e-mail. Picking a defender starts a
 * lookup in a coroutine.
 */
package org.prilelor.project.screens.flagranteScreens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.launch
import org.prilelor.project.components.formulario.CamposDadosSolar
import org.prilelor.project.components.formulario.TelaFormulario
import org.prilelor.project.components.formulario.TelaFormularioBase
import org.prilelor.project.components.formulario.lembrarAuthContext
import org.prilelor.project.components.formulario.preencherEmail
import org.prilelor.project.components.formulario.salvarFormulario
import org.prilelor.project.context.AuthContext
import org.prilelor.project.network.models.DadosCompletos
import org.prilelor.project.org.example.project.components.menuNavigation.NavigatorTelas
import org.prilelor.project.screens.cloudSaveSequence

// Rótulos das seções do flagrante, na forma que NavigatorTelas.NavegatorFlagrante reconhece
val secoesFlagrante = listOf(
    "Dados do Solar",
    "Dados Jurídicos",
    "Dados Sociais",
    "Dados da Prisão",
    "Versão do Defendido\ne Provas a Serem Produzidas",
    "Resultado das Audiências",
    "Conferência de Dados"
)

// Moldura das seções do flagrante, com o menu lateral de NavigatorTelas
@Composable
fun TelaFlagrante(
    tela: TelaFormularioBase,
    titulo: String,
    cloudSave: suspend (MutableState<Boolean>, MutableState<Boolean>) -> Unit,
    conteudo: @Composable () -> Unit
) {
    // currentOrThrow throws if the frame is composed outside a Voyager Navigator. The navigator is
    // captured here so the menu lambda can move between sections.
    val navigator = LocalNavigator.currentOrThrow
    // The menu lambda passes the chosen item, the shared formResposta and the navigator to
    // NavegatorFlagrante. ClearEmptyInputAfterDelay is the clearing action for every screen built
    // on this frame.
    TelaFormulario(
        tela, titulo, secoesFlagrante,
        { NavigatorTelas.NavegatorFlagrante(it, tela.formResposta, navigator) },
        cloudSave, ::ClearEmptyInputAfterDelay
    ) { conteudo() }
}

class FlagranteSolarScreen(formResposta: MutableState<DadosCompletos>) : TelaFormularioBase(formResposta, "flagrante") {

    // Salva o formulário; o servidor responsável já vem do usuário logado (PreencherUsername)
    fun salvarDadosSolar(authContext: AuthContext, dados: MutableState<DadosCompletos>) {
        salvarFormulario(rota, dados, emptyInput, showCloudSaving)
    }

    @Composable
    override fun Content() {
        val authContext = lembrarAuthContext()
        val scope = rememberCoroutineScope()
        val listaDefensores = remember { mutableStateOf(listOf<String>()) }
        // LaunchedEffect(Unit) runs once each time the screen enters composition. The steps run in
        // order: defender names into listaDefensores, then the user name, then the e-mail. If no
        // user is logged in, the elvis operator passes empty strings instead of skipping the
        // calls.
        LaunchedEffect(Unit) {
            loadDefensoresNames(listaDefensores)
            PreencherUsername(this@FlagranteSolarScreen, formResposta.value.flagranteSolar.dados, authContext.user?.username ?: "")
            preencherEmail(this@FlagranteSolarScreen, authContext.user?.email ?: "")
        }
        // This section saves with the shared cloudSaveSequence, while the other flagrante sections
        // pass their own cloud-save functions.
        TelaFlagrante(this, "Dados do Solar", ::cloudSaveSequence) {
            // CamposDadosSolar gets the current list of names. A selection launches
            // BuscarDefensorEAtualizar with this screen, the name and authContext.
            CamposDadosSolar(this, listaDefensores.value) { nome ->
                scope.launch { BuscarDefensorEAtualizar(this@FlagranteSolarScreen, nome, authContext) }
            }
        }
    }
}
