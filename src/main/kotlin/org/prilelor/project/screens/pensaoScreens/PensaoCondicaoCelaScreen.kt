/*
 * Renders the cell-condition section of a pensão form: which cell, plus free-text problems with
 * police conduct, food, hygiene and medical care. Edits go through mudar, which writes a changed
 * copy of pensaoCondicaoCela back into the shared DadosCompletos. TelaPensao supplies the section
 * frame and uses pensaoCondicaoCelaCloudSave to save.
 */
package org.prilelor.project.screens.pensaoScreens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.prilelor.project.components.formulario.CampoOpcoes
import org.prilelor.project.components.formulario.CampoTexto
import org.prilelor.project.components.formulario.TelaFormularioBase
import org.prilelor.project.network.models.DadosCompletos
import org.prilelor.project.network.models.PensaoCondicaoCela
import org.prilelor.project.screens.pensaoCondicaoCelaCloudSave

/**
 * The cell options are a public top-level list, so any other code that needs the same labels can
 * use it.
 */
val celasPensao = listOf(
    "Cela separada dos presos comuns",
    "Cela junto com presos comuns",
    "Cela individual",
    "Outra"
)

class PensaoCondicaoCelaScreen(formResposta: MutableState<DadosCompletos>) : TelaFormularioBase(formResposta, "pensao") {

    @Composable
    override fun Content() {
        val cela = formResposta.value.pensaoCondicaoCela
        fun mudar(f: PensaoCondicaoCela.() -> PensaoCondicaoCela) {
            formResposta.value = formResposta.value.copy(pensaoCondicaoCela = formResposta.value.pensaoCondicaoCela.f())
        }
        // pensaoSolarEmptyInputClear is the clearing action here, as in the other pensão sections
        // shown.
        TelaPensao(this, "Condição da Cela", ::pensaoCondicaoCelaCloudSave, ::pensaoSolarEmptyInputClear) {
            // The chosen label is stored as is; no id is derived for the cell.
            CampoOpcoes("Cela", celasPensao, cela.celaSelecionada, true) { mudar { copy(celaSelecionada = it) } }
            CampoTexto("Problema com a Conduta Policial", cela.problemaCondutaPolicial, true) {
                mudar { copy(problemaCondutaPolicial = it) }
            }
            CampoTexto("Problema com a Alimentação", cela.problemaAlimentacao, true) { mudar { copy(problemaAlimentacao = it) } }
            CampoTexto("Problema com a Higiene", cela.problemaHigiene, true) { mudar { copy(problemaHigiene = it) } }
            CampoTexto("Problema com o Atendimento Médico", cela.problemaAtendimentoMedico, true) {
                mudar { copy(problemaAtendimentoMedico = it) }
            }
        }
    }
}
