/*
 * Renders the arrest-conditions section of a flagrante form: police violence and whether the
 * person was fed. The follow-up fields appear only for the answer that calls for them. Edits go
 * through mudar, which writes a changed copy of flagrantePrisao back into the shared
 * DadosCompletos.
 */
package org.prilelor.project.screens.flagranteScreens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.prilelor.project.components.formulario.CampoSimNao
import org.prilelor.project.components.formulario.CampoTexto
import org.prilelor.project.components.formulario.TelaFormularioBase
import org.prilelor.project.network.models.DadosCompletos
import unnamed.FlagrantePrisao

class FlagrantePrisaoScreen(formResposta: MutableState<DadosCompletos>) : TelaFormularioBase(formResposta, "flagrante") {

    @Composable
    override fun Content() {
        val prisao = formResposta.value.flagrantePrisao
        fun mudar(f: FlagrantePrisao.() -> FlagrantePrisao) {
            formResposta.value = formResposta.value.copy(flagrantePrisao = formResposta.value.flagrantePrisao.f())
        }
        TelaFlagrante(this, "Dados da Prisão", ::flagrantePrisaoCloudSave) {
            CampoSimNao("Você foi vítima de violência policial?", prisao.violenciaPolicial) { mudar { copy(violenciaPolicial = it) } }
            // The comparison is == true, so both an unanswered null and false hide the two
            // violence fields. Hiding them does not clear especificarViolencia or
            // descricaoViolencia.
            if (prisao.violenciaPolicial == true) {
                CampoTexto("Qual foi a violência sofrida?", prisao.especificarViolencia, true) { mudar { copy(especificarViolencia = it) } }
                CampoTexto("Descrição da Violência", prisao.descricaoViolencia) { mudar { copy(descricaoViolencia = it) } }
            }
            CampoSimNao("Você foi alimentado?", prisao.comida) { mudar { copy(comida = it) } }
            // The test is == false rather than a negation, so the aggression question appears only
            // after an explicit "no", not while the answer is still null.
            if (prisao.comida == false) {
                CampoTexto("Descreva se houve agressão decorrente da falta de fornecimento", prisao.descreverAgressaoFaltaFornecimento) {
                    mudar { copy(descreverAgressaoFaltaFornecimento = it) }
                }
            }
        }
    }
}
