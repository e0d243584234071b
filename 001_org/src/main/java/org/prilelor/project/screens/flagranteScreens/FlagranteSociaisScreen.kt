package org.prilelor.project.screens.flagranteScreens

// PLACEHOLDER: a ser substituído pela tela de verdade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.prilelor.project.components.formulario.TelaFormularioBase
import org.prilelor.project.network.models.DadosCompletos

class FlagranteSociaisScreen(formResposta: MutableState<DadosCompletos>) : TelaFormularioBase(formResposta, "flagrante") {

    @Composable
    override fun Content() {}
}
fun salvarDadoSocial(screen: FlagranteSociaisScreen, dados: MutableState<DadosCompletos>) {}
