/*
 * Shows a read-only review of a whole pensão form, grouped by section, and triggers one save when
 * the screen opens. The solar, legal and cell snapshots are read from formResposta on each
 * composition and turned into ItemConferencia rows. formIsValidPensao, computed over the full
 * DadosCompletos, is passed to ConferenciaDeDados together with the groups. Boolean answers are
 * shown through simNao.
 */
package org.prilelor.project.screens.pensaoScreens

import org.prilelor.project.components.formulario.itensConferenciaSolar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import org.prilelor.project.components.formulario.ConferenciaDeDados
import org.prilelor.project.components.formulario.ItemConferencia
import org.prilelor.project.components.formulario.TelaFormularioBase
import org.prilelor.project.components.formulario.simNao
import org.prilelor.project.components.inputs.formatValor
import org.prilelor.project.network.models.DadosCompletos
import org.prilelor.project.org.nebula.project.shared.formIsValidPensao

class PensaoConferenciaDeDadosScreen(formResposta: MutableState<DadosCompletos>) : TelaFormularioBase(formResposta, "pensao") {

    @Composable
    override fun Content() {
        // Salva ao abrir, para o status ficar "Completo" quando o formulário estiver válido
        LaunchedEffect(Unit) { salvar() }
        // These snapshots only feed the rows. Because reading formResposta.value subscribes this
        // composition, the review rebuilds whenever the form state changes.
        val solar = formResposta.value.pensaoSolar.dados
        val juridico = formResposta.value.pensaoJuridico
        val cela = formResposta.value.pensaoCondicaoCela
        // This review section saves through pensaoConferenciaDeDadosCloudSync and clears input
        // with pensaoSolarEmptyInputClear.
        TelaPensao(this, "Conferência de Dados", ::pensaoConferenciaDeDadosCloudSync, ::pensaoSolarEmptyInputClear) {
            // For Valor da Dívida, ifBlank turns an empty or blank amount into null, so the item
            // gets null instead of a bare "R$ " prefix. A filled amount goes through formatValor
            // and gets the "R$ " prefix. The items for Outro, Tipo de Trabalho and Profissão pass
            // false as their third argument; all the others use the default.
            ConferenciaDeDados(
                formIsValidPensao(formResposta.value),
                listOf(
                    "Dados do Solar" to itensConferenciaSolar(solar, false),
                    "Dados Jurídicos" to listOf(
                        ItemConferencia("Local do Processo", juridico.localProcesso),
                        ItemConferencia("Data da Prisão", juridico.dataPreso),
                        ItemConferencia("Tempo de Prisão", juridico.tempoPrisao),
                        ItemConferencia("Outro", juridico.outro, false),
                        ItemConferencia("Valor da Dívida", juridico.valorDivida.ifBlank { null }?.let { "R$ ${formatValor(it)}" }),
                        // O validador lista tipoTrabalho, mas como String nunca é nula ele não é exigido
                        ItemConferencia("Tipo de Trabalho", juridico.tipoTrabalho, false),
                        ItemConferencia("Profissão", juridico.profissoes, false),
                        ItemConferencia("Classificado", simNao(juridico.classificado)),
                        ItemConferencia("Primeira Impressão", simNao(juridico.primeiraImpressao)),
                        ItemConferencia("Possibilidade de Acordo", simNao(juridico.possibilidadeAcordo)),
                        ItemConferencia("Quantidade de Vezes Preso", juridico.quantidadePreso),
                        ItemConferencia("Cor da Pele", juridico.corPele),
                        ItemConferencia("Representação Processual", juridico.representacaoProcessual)
                    ),
                    "Condição da Cela" to listOf(
                        ItemConferencia("Cela", cela.celaSelecionada),
                        ItemConferencia("Problema com a Conduta Policial", cela.problemaCondutaPolicial),
                        ItemConferencia("Problema com a Alimentação", cela.problemaAlimentacao),
                        ItemConferencia("Problema com a Higiene", cela.problemaHigiene),
                        ItemConferencia("Problema com o Atendimento Médico", cela.problemaAtendimentoMedico)
                    )
                )
            )
        }
    }
}
