/*
 * Edits the hearing-result part of the flagrante form in the shared DadosCompletos state. Fields
 * update through mudar, which swaps in a modified flagranteResultadoAudiencia read at call time.
 * Saving goes through TelaFlagrante, which, unlike TelaPresidio, takes no clear-input function.
 */
package org.prilelor.project.screens.flagranteScreens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.prilelor.project.components.formulario.CampoSimNao
import org.prilelor.project.components.formulario.CampoTexto
import org.prilelor.project.components.formulario.TelaFormularioBase
import org.prilelor.project.components.inputs.ValorVisualTransformation
import org.prilelor.project.network.models.DadosCompletos
import unnamed.FlagranteResultadoAudiencia

class FlagranteAudienciaScreen(formResposta: MutableState<DadosCompletos>) : TelaFormularioBase(formResposta, "flagrante") {

    @Composable
    override fun Content() {
        val audiencia = formResposta.value.flagranteResultadoAudiencia
        fun mudar(f: FlagranteResultadoAudiencia.() -> FlagranteResultadoAudiencia) {
            formResposta.value = formResposta.value.copy(
                flagranteResultadoAudiencia = formResposta.value.flagranteResultadoAudiencia.f()
            )
        }
        TelaFlagrante(this, "Resultado das Audiências", ::flagranteAudienciaCloudSave) {
            CampoTexto("Sala Selecionada", audiencia.salaSelecionada, true) { mudar { copy(salaSelecionada = it) } }
            CampoTexto("Resultado da Audiência", audiencia.resultadoAudiencia, true) { mudar { copy(resultadoAudiencia = it) } }
            CampoTexto("Encaminhamento Psicossocial", audiencia.encaminhamentoPsico, true) { mudar { copy(encaminhamentoPsico = it) } }
            CampoTexto("Outro", audiencia.outro) { mudar { copy(outro = it) } }
            CampoSimNao("Foi arbitrada fiança?", audiencia.fianca) { mudar { copy(fianca = it) } }
            // The bail amount appears only when fianca is true; any other answer hides it without
            // clearing valorFianca.
            if (audiencia.fianca == true) {
                // ValorVisualTransformation formats only the display, so valorFianca holds raw
                // digits, which the conferência screen later turns into money text through
                // dinheiro.
                CampoTexto("Valor da Fiança", audiencia.valorFianca, false, ValorVisualTransformation(), maxDigitos = 12) {
                    mudar { copy(valorFianca = it) }
                }
            }
        }
    }
}
