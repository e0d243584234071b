/*
 * Renders the flagrante section for the defended person's version and the evidence to be produced.
 * It has one free-text field, and each edit replaces formResposta.value with a copy that carries a
 * changed flagranteDefendido, so the shared DadosCompletos is swapped whole rather than changed in
 * place.
 */
package org.prilelor.project.screens.flagranteScreens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.prilelor.project.components.formulario.CampoTexto
import org.prilelor.project.components.formulario.TelaFormularioBase
import org.prilelor.project.network.models.DadosCompletos

class FlagranteDefendidoScreen(formResposta: MutableState<DadosCompletos>) : TelaFormularioBase(formResposta, "flagrante") {

    @Composable
    override fun Content() {
        // flagranteDefendidoCloudSave is handed to the shared flagrante frame as this section's
        // save action.
        TelaFlagrante(this, "Versão do Defendido e Provas a Serem Produzidas", ::flagranteDefendidoCloudSave) {
            // Sem maxDigitos o CampoTexto aceita várias linhas
            CampoTexto("Considerações", formResposta.value.flagranteDefendido.consideracoes) { novo ->
                formResposta.value = formResposta.value.copy(
                    flagranteDefendido = formResposta.value.flagranteDefendido.copy(consideracoes = novo)
                )
            }
        }
    }
}
