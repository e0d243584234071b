/*
 * Asks five basic-needs questions, each pairing a choice between the two opcoesProblema answers
 * with an optional detail field. CampoProblema decides whether the detail field appears. The
 * screen wires each pair to its own two model fields through mudar, which replaces
 * presidioNecessidadesBasicas with an updated copy inside the shared state.
 */
package org.prilelor.project.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.prilelor.project.components.formulario.CampoOpcoes
import org.prilelor.project.components.formulario.CampoTexto
import org.prilelor.project.components.formulario.TelaFormularioBase
import org.prilelor.project.network.models.DadosCompletos
import org.prilelor.project.network.models.PresidioNecessidadesBasicas

// Respostas das necessidades; a que contém "Especificar" pede o detalhe
private val opcoesProblema = listOf("Nenhum problema", "Sim - Especificar")

// Pergunta de problema com o campo de detalhe obrigatório quando a resposta pede especificar
@Composable
private fun CampoProblema(rotulo: String, valor: String, detalhe: String, aoMudar: (String) -> Unit, aoMudarDetalhe: (String) -> Unit) {
    CampoOpcoes(rotulo, opcoesProblema, valor, true, aoMudar)
    // This is a case-insensitive substring test: "Sim - Especificar" shows the detail field, while
    // "Nenhum problema" or an empty answer hides it. A hidden detail keeps its earlier text.
    if (valor.contains("Especificar", ignoreCase = true)) {
        CampoTexto("Especifique: $rotulo", detalhe, true, aoMudar = aoMudarDetalhe)
    }
}

class PresidioNecessidadesScreen(formResposta: MutableState<DadosCompletos>) : TelaFormularioBase(formResposta, "presidio") {

    @Composable
    override fun Content() {
        val n = formResposta.value.presidioNecessidadesBasicas
        // Reads formResposta.value at call time, not the n snapshot, so an answer and its detail
        // edited in quick succession both persist.
        fun mudar(f: PresidioNecessidadesBasicas.() -> PresidioNecessidadesBasicas) {
            formResposta.value = formResposta.value.copy(presidioNecessidadesBasicas = formResposta.value.presidioNecessidadesBasicas.f())
        }
        TelaPresidio(this, "Necessidades Básicas", ::presidioNecessidadesCloudSave, ::presidioNecessidadesClearInput) {
            // Each CampoProblema gets two lambdas: the first sets the answer and the second sets
            // the matching Especificar field.
            CampoProblema("Problemas com Visita", n.problemasVisita, n.visitaEspecificar,
                { mudar { copy(problemasVisita = it) } }, { mudar { copy(visitaEspecificar = it) } })
            CampoProblema("Problemas com Higiene", n.problemasHigiene, n.higieneEspecificar,
                { mudar { copy(problemasHigiene = it) } }, { mudar { copy(higieneEspecificar = it) } })
            CampoProblema("Problemas com Alimentação", n.problemasAlimentacao, n.alimentacaoEspecificar,
                { mudar { copy(problemasAlimentacao = it) } }, { mudar { copy(alimentacaoEspecificar = it) } })
            CampoProblema("Problemas com Água", n.problemasAgua, n.aguaEspecificar,
                { mudar { copy(problemasAgua = it) } }, { mudar { copy(aguaEspecificar = it) } })
            CampoProblema("Problemas com Atendimento Médico", n.problemasMedico, n.atendimentoMedicoEspecificar,
                { mudar { copy(problemasMedico = it) } }, { mudar { copy(atendimentoMedicoEspecificar = it) } })
        }
    }
}
