/*
 * Defines the prison form's section list and the TelaPresidio wrapper that the five prison screens
 * use, plus the first section, the Solar data screen. On entering composition, that screen runs
 * one effect that loads the defender names, then sets the Solar username and email from the
 * logged-in user. Choosing a defender name launches buscarDefensorSolar in a coroutine.
 */
package org.prilelor.project.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import cafe.adriel.voyager.core.screen.Screen
import java.io.File
import kotlinx.coroutines.launch
import org.prilelor.project.components.formulario.CamposDadosSolar
import org.prilelor.project.components.formulario.TelaSecoes
import org.prilelor.project.components.formulario.TelaFormularioBase
import org.prilelor.project.components.formulario.lembrarAuthContext
import org.prilelor.project.components.formulario.preencherEmail
import org.prilelor.project.components.formulario.salvarFormulario
import org.prilelor.project.context.AuthContext
import org.prilelor.project.network.models.DadosCompletos

// Seções do presídio, na ordem do menu lateral, cada uma com a sua tela
private val secoesPresidio = listOf<Pair<String, (MutableState<DadosCompletos>) -> Screen>>(
    "Dados do Solar" to ::PresidioSolarScreen,
    "Dados Complementares" to ::PresidioComplementarScreen,
    "Dados Pessoais" to ::PresidioPessoaisScreen,
    "Condições Estruturais" to ::PresidioCondicoesScreen,
    "Necessidades Básicas" to ::PresidioNecessidadesScreen
)

/**
 * Fixes secoesPresidio as the section list, so each screen passes only its title, its save and
 * clear functions and its content.
 */
@Composable
fun TelaPresidio(
    tela: TelaFormularioBase,
    titulo: String,
    cloudSave: suspend (MutableState<Boolean>, MutableState<Boolean>) -> Unit,
    clearInput: suspend (MutableState<String>) -> Unit,
    conteudo: @Composable () -> Unit
) = TelaSecoes(tela, titulo, secoesPresidio, cloudSave, clearInput, conteudo)

class PresidioSolarScreen(formResposta: MutableState<DadosCompletos>) : TelaFormularioBase(formResposta, "presidio") {

    // Salva o formulário; directoryPath é a pasta do JsonReader (~/.nebula/formulario)
    fun salvarDadosSolar(directoryPath: File, authContext: AuthContext, emptyInput: MutableState<String>, dados: MutableState<DadosCompletos>) {
        // Saves with this screen's rota and showCloudSaving, together with the caller's emptyInput
        // and dados.
        salvarFormulario(rota, dados, emptyInput, showCloudSaving)
    }

    @Composable
    override fun Content() {
        val authContext = lembrarAuthContext()
        val scope = rememberCoroutineScope()
        // Starts empty and is passed to carregarListaDefensores; CamposDadosSolar receives its
        // current value on each composition.
        val listaDefensores = remember { mutableStateOf(listOf<String>()) }
        val directoryPath = remember { File(System.getProperty("user.home"), ".nebula/formulario") }
        // Keyed on Unit, so it runs once per entry into composition, and its three steps run in
        // order inside one coroutine. A missing user falls back to an empty username and email.
        LaunchedEffect(Unit) {
            carregarListaDefensores(listaDefensores)
            atualizarUsernameSolar(formResposta.value.presidioSolar.dados, authContext.user?.username ?: "")
            preencherEmail(this@PresidioSolarScreen, authContext.user?.email ?: "")
        }
        TelaPresidio(this, "Dados do Solar", ::cloudSaveSequence, ::clearSolarEmptyInputAfterDelay) {
            CamposDadosSolar(this, listaDefensores.value) { nome ->
                scope.launch { buscarDefensorSolar(nome, directoryPath, authContext, emptyInput) }
            }
        }
    }
}
