package org.prilelor.project.screens

// PLACEHOLDER: a ser substituído pela tela de verdade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.prilelor.project.components.formulario.TelaFormularioBase
import org.prilelor.project.network.models.DadosCompletos

class PresidioPessoaisScreen(formResposta: MutableState<DadosCompletos>) : TelaFormularioBase(formResposta, "presidio") {

    @Composable
    override fun Content() {}
}
fun salvarDadosPessoais(screen: PresidioPessoaisScreen, dados: MutableState<DadosCompletos>) {}
