/*
 * Renders the legal-data section of a pensão form: process location, arrest date and duration,
 * other notes, debt, work type, profession, yes/no assessments, times arrested, skin colour and
 * legal representation. Edits go through mudar, which rebuilds DadosCompletos with a changed copy
 * of pensaoJuridico. Option fields store the label and its derived id together. The profession
 * field instead launches atualizaProfissaoPensao in the screen's coroutine scope and gives it a
 * callback that saves the form with this screen's own save states.
 */
package org.prilelor.project.screens.pensaoScreens

import org.prilelor.project.components.formulario.opcoesCorPele
import org.prilelor.project.components.formulario.opcoesTipoTrabalho
import org.prilelor.project.components.formulario.CampoProfissao
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import org.prilelor.project.components.formulario.CampoOpcoes
import org.prilelor.project.components.formulario.CampoSimNao
import org.prilelor.project.components.formulario.CampoTexto
import org.prilelor.project.components.formulario.TelaFormularioBase
import org.prilelor.project.components.formulario.salvarFormulario
import org.prilelor.project.components.inputs.ValorVisualTransformation
import org.prilelor.project.components.utils.corPeleParaId
import org.prilelor.project.components.utils.tipoTrabalhoParaId
import org.prilelor.project.network.models.DadosCompletos
import org.prilelor.project.network.models.PensaoJuridico


class PensaoJuridicoScreen(formResposta: MutableState<DadosCompletos>) : TelaFormularioBase(formResposta, "pensao") {

    @Composable
    override fun Content() {
        val scope = rememberCoroutineScope()
        val juridico = formResposta.value.pensaoJuridico
        fun mudar(f: PensaoJuridico.() -> PensaoJuridico) {
            formResposta.value = formResposta.value.copy(pensaoJuridico = formResposta.value.pensaoJuridico.f())
        }
        TelaPensao(this, "Dados Jurídicos", ::pensaoJuridicoCloudSync, ::pensaoSolarEmptyInputClear) {
            CampoTexto("Local do Processo", juridico.localProcesso, true) { mudar { copy(localProcesso = it) } }
            // The date is stored as the typed text. The dd/mm/aaaa pattern appears only in the
            // label.
            CampoTexto("Data da Prisão (dd/mm/aaaa)", juridico.dataPreso, true) { mudar { copy(dataPreso = it) } }
            CampoTexto("Tempo de Prisão", juridico.tempoPrisao, true) { mudar { copy(tempoPrisao = it) } }
            CampoTexto("Outro", juridico.outro) { mudar { copy(outro = it) } }
            // The debt amount is shown through ValorVisualTransformation while the raw digits are
            // stored, with a 12-digit cap.
            CampoTexto("Valor da Dívida", juridico.valorDivida, true, ValorVisualTransformation(), maxDigitos = 12) {
                mudar { copy(valorDivida = it) }
            }
            CampoOpcoes("Tipo de Trabalho", opcoesTipoTrabalho, juridico.tipoTrabalho) {
                // The work-type label and tipoTrabalhoID are written in the same copy.
                mudar { copy(tipoTrabalho = it, tipoTrabalhoID = tipoTrabalhoParaId(it)) }
            }
            CampoProfissao(juridico.profissoes) { nome ->
                scope.launch {
                    // The section is read from formResposta.value when the coroutine runs, not
                    // from the juridico snapshot taken at composition. The callback saves whatever
                    // dados it receives through salvarFormulario, using this screen's rota,
                    // emptyInput and showCloudSaving.
                    atualizaProfissaoPensao(formResposta.value.pensaoJuridico, nome) { dados ->
                        salvarFormulario(rota, dados, emptyInput, showCloudSaving)
                    }
                }
            }
            CampoSimNao("Classificado", juridico.classificado) { mudar { copy(classificado = it) } }
            CampoSimNao("Primeira Impressão", juridico.primeiraImpressao) { mudar { copy(primeiraImpressao = it) } }
            CampoSimNao("Possibilidade de Acordo", juridico.possibilidadeAcordo) { mudar { copy(possibilidadeAcordo = it) } }
            // The count of times arrested is capped at three digits and kept as text.
            CampoTexto("Quantidade de Vezes Preso", juridico.quantidadePreso, true, maxDigitos = 3) {
                mudar { copy(quantidadePreso = it) }
            }
            CampoOpcoes("Cor da Pele", opcoesCorPele, juridico.corPele, true) {
                // The id property here is named corPeleId, while the flagrante social section uses
                // corPeleID. Both are filled by corPeleParaId.
                mudar { copy(corPele = it, corPeleId = corPeleParaId(it)) }
            }
            CampoTexto("Representação Processual", juridico.representacaoProcessual, true) {
                mudar { copy(representacaoProcessual = it) }
            }
        }
    }
}
