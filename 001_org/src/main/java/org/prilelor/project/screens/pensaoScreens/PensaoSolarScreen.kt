package org.prilelor.project.screens.pensaoScreens

// PLACEHOLDER: a ser substituído pela tela de verdade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.prilelor.project.components.formulario.TelaFormularioBase
import org.prilelor.project.network.models.DadosCompletos

class PensaoSolarScreen(formResposta: MutableState<DadosCompletos>) : TelaFormularioBase(formResposta, "pensao") {

    @Composable
    override fun Content() {}
}
fun salvarPensaoPessoais(authContext: org.prilelor.project.context.AuthContext, dados: MutableState<DadosCompletos>) {}
