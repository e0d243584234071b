package org.prilelor.project.screens.pensaoScreens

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
import org.prilelor.project.screens.cloudSaveSequence

// Rótulos das seções da pensão no menu lateral
val secoesPensao = listOf(
    "Dados do Solar",
    "Dados Jurídicos",
    "Condição da Cela",
    "Conferência de Dados"
)

// Moldura das seções da pensão: escolher uma seção abre a tela dela com o mesmo formResposta
@Composable
fun TelaPensao(
    tela: TelaFormularioBase,
    titulo: String,
    cloudSave: suspend (MutableState<Boolean>, MutableState<Boolean>) -> Unit,
    clearInput: suspend (MutableState<String>) -> Unit,
    conteudo: @Composable () -> Unit
) {
    val navigator = LocalNavigator.currentOrThrow
    TelaFormulario(
        tela, titulo, secoesPensao,
        { secao ->
            when (secao) {
                "Dados do Solar" -> navigator.push(PensaoSolarScreen(tela.formResposta))
                "Dados Jurídicos" -> navigator.push(PensaoJuridicoScreen(tela.formResposta))
                "Condição da Cela" -> navigator.push(PensaoCondicaoCelaScreen(tela.formResposta))
                "Conferência de Dados" -> navigator.push(PensaoConferenciaDeDadosScreen(tela.formResposta))
            }
        },
        cloudSave, clearInput
    ) { conteudo() }
}

// Última tela de Dados do Solar aberta: salvarPensaoPessoais usa a mensagem e o indicador dela
private var telaSolarAtual: PensaoSolarScreen? = null

// Salva o formulário da pensão (chamada depois de escolher o defensor)
fun salvarPensaoPessoais(authContext: AuthContext, dados: MutableState<DadosCompletos>) {
    val tela = telaSolarAtual
    salvarFormulario("pensao", dados, tela?.emptyInput ?: mutableStateOf(""), tela?.showCloudSaving ?: mutableStateOf(false))
}

class PensaoSolarScreen(formResposta: MutableState<DadosCompletos>) : TelaFormularioBase(formResposta, "pensao") {

    @Composable
    override fun Content() {
        val authContext = lembrarAuthContext()
        val scope = rememberCoroutineScope()
        val listaDefensores = remember { mutableStateOf(listOf<String>()) }
        LaunchedEffect(Unit) {
            telaSolarAtual = this@PensaoSolarScreen
            carregarListaDefensores(listaDefensores)
            pensaoSolarUsername(formResposta.value.pensaoSolar.dados, authContext.user?.username ?: "")
            preencherEmail(this@PensaoSolarScreen, authContext.user?.email ?: "")
        }
        TelaPensao(this, "Dados do Solar", ::cloudSaveSequence, ::pensaoSolarEmptyInputClear) {
            CamposDadosSolar(this, listaDefensores.value) { nome ->
                scope.launch { pensaoSolarDefensorLookup(nome, authContext) }
            }
        }
    }
}
