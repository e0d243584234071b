package org.prilelor.project.screens

// PLACEHOLDER: a ser substituído pela tela de verdade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.prilelor.project.components.formulario.TelaFormularioBase
import org.prilelor.project.network.models.DadosCompletos

class PresidioSolarScreen(formResposta: MutableState<DadosCompletos>) : TelaFormularioBase(formResposta, "presidio") {
    fun salvarDadosSolar(d: java.io.File, a: org.prilelor.project.context.AuthContext, e: MutableState<String>, f: MutableState<DadosCompletos>) {}
    @Composable
    override fun Content() {}
}
