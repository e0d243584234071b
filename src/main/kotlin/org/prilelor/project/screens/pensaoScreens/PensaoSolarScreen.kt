/*
 * Defines the pensão section list and frame, and the first section, Dados do Solar. secoesPensao
 * pairs each menu label with the constructor of its screen, and TelaPensao hands that list to
 * TelaSecoes, so every pensão screen gets the same menu and receives the same form state. On
 * entry, PensaoSolarScreen records itself in the file-level telaSolarAtual, loads the defender
 * names and fills in the user's name and e-mail. salvarPensaoPessoais later reads telaSolarAtual
 * to save with that screen's message and indicator states.
 */
package org.prilelor.project.screens.pensaoScreens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import cafe.adriel.voyager.core.screen.Screen
import kotlinx.coroutines.launch
import org.prilelor.project.components.formulario.CamposDadosSolar
import org.prilelor.project.components.formulario.TelaSecoes
import org.prilelor.project.components.formulario.TelaFormularioBase
import org.prilelor.project.components.formulario.lembrarAuthContext
import org.prilelor.project.components.formulario.preencherEmail
import org.prilelor.project.components.formulario.salvarFormulario
import org.prilelor.project.context.AuthContext
import org.prilelor.project.network.models.DadosCompletos
import org.prilelor.project.screens.cloudSaveSequence

// Seções da pensão, na ordem do menu lateral, cada uma com a sua tela
private val secoesPensao = listOf<Pair<String, (MutableState<DadosCompletos>) -> Screen>>(
    "Dados do Solar" to ::PensaoSolarScreen,
    "Dados Jurídicos" to ::PensaoJuridicoScreen,
    "Condição da Cela" to ::PensaoCondicaoCelaScreen,
    "Conferência de Dados" to ::PensaoConferenciaDeDadosScreen
)

/**
 * TelaPensao fixes the section list, so each pensão screen passes only its title, save and clear
 * actions, and its fields.
 */
@Composable
fun TelaPensao(
    tela: TelaFormularioBase,
    titulo: String,
    cloudSave: suspend (MutableState<Boolean>, MutableState<Boolean>) -> Unit,
    clearInput: suspend (MutableState<String>) -> Unit,
    conteudo: @Composable () -> Unit
) = TelaSecoes(tela, titulo, secoesPensao, cloudSave, clearInput, conteudo)

// Última tela de Dados do Solar aberta: salvarPensaoPessoais usa a mensagem e o indicador dela
private var telaSolarAtual: PensaoSolarScreen? = null

// Salva o formulário da pensão (chamada depois de escolher o defensor)
fun salvarPensaoPessoais(authContext: AuthContext, dados: MutableState<DadosCompletos>) {
    val tela = telaSolarAtual
    // The route is the literal "pensao". When no solar screen has been shown yet, freshly created
    // states are passed that no screen observes, so the save still runs but nothing visible
    // changes.
    salvarFormulario("pensao", dados, tela?.emptyInput ?: mutableStateOf(""), tela?.showCloudSaving ?: mutableStateOf(false))
}

class PensaoSolarScreen(formResposta: MutableState<DadosCompletos>) : TelaFormularioBase(formResposta, "pensao") {

    @Composable
    override fun Content() {
        val authContext = lembrarAuthContext()
        val scope = rememberCoroutineScope()
        val listaDefensores = remember { mutableStateOf(listOf<String>()) }
        LaunchedEffect(Unit) {
            // The screen is registered before the loads start, so a save triggered during or after
            // them uses this screen's states. The reference stays set after the screen is left.
            telaSolarAtual = this@PensaoSolarScreen
            carregarListaDefensores(listaDefensores)
            // Unlike the flagrante solar section, the name fill here gets the solar dados and the
            // user name but not the screen.
            pensaoSolarUsername(formResposta.value.pensaoSolar.dados, authContext.user?.username ?: "")
            preencherEmail(this@PensaoSolarScreen, authContext.user?.email ?: "")
        }
        TelaPensao(this, "Dados do Solar", ::cloudSaveSequence, ::pensaoSolarEmptyInputClear) {
            // A defender choice launches pensaoSolarDefensorLookup with only the name and
            // authContext. The screen itself is not passed.
            CamposDadosSolar(this, listaDefensores.value) { nome ->
                scope.launch { pensaoSolarDefensorLookup(nome, authContext) }
            }
        }
    }
}
