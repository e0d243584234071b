/*
 * Edits the complementary prison-visit data inside the shared DadosCompletos form state. Each
 * field reads its current value from the presidioComplementar snapshot and writes back through the
 * local mudar helper. mudar swaps in a modified copy of the whole DadosCompletos, so the
 * MutableState always holds a new value and any screen reading it sees the change. Saving and
 * clearing are handed to TelaPresidio as function references.
 */
package org.prilelor.project.screens

import org.prilelor.project.components.formulario.opcoesVulnerabilidade
import org.prilelor.project.components.formulario.opcoesEscolaridade
import org.prilelor.project.components.formulario.opcoesCorPele
import org.prilelor.project.components.formulario.opcoesGenero
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.prilelor.project.components.formulario.CampoMultiplo
import org.prilelor.project.components.formulario.CampoOpcoes
import org.prilelor.project.components.formulario.CampoSimNao
import org.prilelor.project.components.formulario.CampoTexto
import org.prilelor.project.components.formulario.TelaFormularioBase
import org.prilelor.project.components.utils.corPeleParaId
import org.prilelor.project.components.utils.tipoGeneroParaId
import org.prilelor.project.network.models.DadosCompletos
import org.prilelor.project.network.models.PresidioComplementar
import org.prilelor.project.shared.JsonReader


class PresidioComplementarScreen(formResposta: MutableState<DadosCompletos>) : TelaFormularioBase(formResposta, "presidio") {

    @Composable
    override fun Content() {
        val complementar = formResposta.value.presidioComplementar
        // Reads formResposta.value again at call time instead of the captured complementar
        // snapshot, so two edits made before a recomposition build on each other rather than the
        // second overwriting the first.
        fun mudar(f: PresidioComplementar.() -> PresidioComplementar) {
            formResposta.value = formResposta.value.copy(presidioComplementar = formResposta.value.presidioComplementar.f())
        }
        TelaPresidio(this, "Dados Complementares", ::presidioComplementarCloudSave, ::presidioComplementarClearInput) {
            CampoTexto("Unidade Prisional", complementar.unidadePrisional, true) { mudar { copy(unidadePrisional = it) } }
            // The text and its ID are set in the same copy, so the ID from tipoGeneroParaId is
            // kept in step with the chosen label.
            CampoOpcoes("Gênero", opcoesGenero, complementar.genero) { mudar { copy(genero = it, generoID = tipoGeneroParaId(it)) } }
            CampoTexto("Outro", complementar.outro) { mudar { copy(outro = it) } }
            CampoOpcoes("Escolaridade", opcoesEscolaridade, complementar.escolaridade, true) {
                mudar { copy(escolaridade = it, escolaridadeID = JsonReader.escolaridadeParaId(it)) }
            }
            CampoSimNao("Alfabetizado", complementar.alfabetizado) { mudar { copy(alfabetizado = it) } }
            CampoOpcoes("Cor da Pele", opcoesCorPele, complementar.corPele, true) { mudar { copy(corPele = it, corPeleID = corPeleParaId(it)) } }
            CampoMultiplo("Vulnerabilidade", opcoesVulnerabilidade, complementar.vulnerabilidade) { mudar { copy(vulnerabilidade = it) } }
        }
    }
}
