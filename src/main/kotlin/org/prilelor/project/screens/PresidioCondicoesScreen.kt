/*
 * Edits the structural prison-condition answers held in the shared DadosCompletos state. Every
 * field updates through mudar, which replaces the presidioCodicoesEstruturaisPrisao part with a
 * modified copy. Two groups of follow-up text fields are composed only while their yes/no question
 * is answered yes.
 */
package org.prilelor.project.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.prilelor.project.components.formulario.CampoSimNao
import org.prilelor.project.components.formulario.CampoTexto
import org.prilelor.project.components.formulario.TelaFormularioBase
import org.prilelor.project.network.models.DadosCompletos
import org.prilelor.project.network.models.PresidioCodicoesEstruturaisPrisao

class PresidioCondicoesScreen(formResposta: MutableState<DadosCompletos>) : TelaFormularioBase(formResposta, "presidio") {

    @Composable
    override fun Content() {
        val condicoes = formResposta.value.presidioCodicoesEstruturaisPrisao
        // Reads the latest formResposta.value at call time, so consecutive edits are not lost to
        // the condicoes snapshot taken at composition.
        fun mudar(f: PresidioCodicoesEstruturaisPrisao.() -> PresidioCodicoesEstruturaisPrisao) {
            formResposta.value = formResposta.value.copy(
                presidioCodicoesEstruturaisPrisao = formResposta.value.presidioCodicoesEstruturaisPrisao.f()
            )
        }
        TelaPresidio(this, "Condições Estruturais", ::presidioCondicoesCloudSave, ::presidioCondicoesClearInput) {
            CampoTexto("Quantidade de Presos na Cela", condicoes.quantidadeDePreso, true, maxDigitos = 3) {
                mudar { copy(quantidadeDePreso = it) }
            }
            CampoSimNao("Estuda", condicoes.estuda) { mudar { copy(estuda = it) } }
            CampoSimNao("Tem acesso a livros", condicoes.acessoLivro) { mudar { copy(acessoLivro = it) } }
            CampoSimNao("Trabalha", condicoes.trabalha) { mudar { copy(trabalha = it) } }
            CampoSimNao("Tem contato externo (TV)", condicoes.contatoExternoTv) { mudar { copy(contatoExternoTv = it) } }
            CampoSimNao("Tem assistência religiosa", condicoes.assistenciaReligiosa) { mudar { copy(assistenciaReligiosa = it) } }
            CampoSimNao("Sofreu violência policial", condicoes.violenciaPolicial) { mudar { copy(violenciaPolicial = it) } }
            // Any value other than true hides both violence fields. Switching the answer away from
            // yes only hides them, and whatever text they held stays in the model.
            if (condicoes.violenciaPolicial == true) {
                CampoTexto("Especificar a Violência", condicoes.especificarViolencia, true) { mudar { copy(especificarViolencia = it) } }
                CampoTexto("Descrição da Violência", condicoes.descricaoViolencia, true) { mudar { copy(descricaoViolencia = it) } }
            }
            CampoSimNao("Recebe visita", condicoes.visita) { mudar { copy(visita = it) } }
            // This follows the same pattern as the violence block: opcaoVisita is shown only when
            // visita is true and is not cleared when it stops being true.
            if (condicoes.visita == true) {
                CampoTexto("Tipo de Visita", condicoes.opcaoVisita, true) { mudar { copy(opcaoVisita = it) } }
            }
            CampoTexto("Banho de Sol durante a Semana", condicoes.solSemana, true) { mudar { copy(solSemana = it) } }
            CampoTexto("Banho de Sol no Fim de Semana", condicoes.solFimdeSemana, true) { mudar { copy(solFimdeSemana = it) } }
        }
    }
}
