package org.prilelor.project.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import java.io.File
import kotlinx.coroutines.launch
import org.prilelor.project.components.formulario.CamposDadosSolar
import org.prilelor.project.components.formulario.TelaFormulario
import org.prilelor.project.components.formulario.TelaFormularioBase
import org.prilelor.project.components.formulario.lembrarAuthContext
import org.prilelor.project.components.formulario.preencherEmail
import org.prilelor.project.components.formulario.salvarFormulario
import org.prilelor.project.context.AuthContext
import org.prilelor.project.network.models.DadosCompletos

// Rótulos das seções do presídio, na ordem do menu lateral
val secoesPresidio = listOf(
    "Dados do Solar",
    "Dados Complementares",
    "Dados Pessoais",
    "Condições Estruturais",
    "Necessidades Básicas"
)

// Moldura das seções do presídio; escolher uma seção abre a sua tela com o mesmo formResposta
@Composable
fun TelaPresidio(
    tela: TelaFormularioBase,
    titulo: String,
    cloudSave: suspend (MutableState<Boolean>, MutableState<Boolean>) -> Unit,
    clearInput: suspend (MutableState<String>) -> Unit,
    conteudo: @Composable () -> Unit
) {
    val navigator = LocalNavigator.currentOrThrow
    TelaFormulario(
        tela, titulo, secoesPresidio,
        { secao ->
            when (secao) {
                "Dados do Solar" -> navigator.push(PresidioSolarScreen(tela.formResposta))
                "Dados Complementares" -> navigator.push(PresidioComplementarScreen(tela.formResposta))
                "Dados Pessoais" -> navigator.push(PresidioPessoaisScreen(tela.formResposta))
                "Condições Estruturais" -> navigator.push(PresidioCondicoesScreen(tela.formResposta))
                "Necessidades Básicas" -> navigator.push(PresidioNecessidadesScreen(tela.formResposta))
            }
        },
        cloudSave, clearInput
    ) { conteudo() }
}

class PresidioSolarScreen(formResposta: MutableState<DadosCompletos>) : TelaFormularioBase(formResposta, "presidio") {

    // Salva o formulário; directoryPath é a pasta do JsonReader (~/.nebula/formulario)
    fun salvarDadosSolar(directoryPath: File, authContext: AuthContext, emptyInput: MutableState<String>, dados: MutableState<DadosCompletos>) {
        salvarFormulario(rota, dados, emptyInput, showCloudSaving)
    }

    @Composable
    override fun Content() {
        val authContext = lembrarAuthContext()
        val scope = rememberCoroutineScope()
        val listaDefensores = remember { mutableStateOf(listOf<String>()) }
        val directoryPath = remember { File(System.getProperty("user.home"), ".nebula/formulario") }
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
