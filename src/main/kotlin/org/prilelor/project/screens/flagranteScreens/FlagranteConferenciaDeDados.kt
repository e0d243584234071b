/*
 * Shows a review of the six flagrante sections before the form is finished. On first composition
 * it saves once. Each composition then reads one DadosCompletos snapshot and passes
 * ConferenciaDeDados the result of formIsValidFlagrante plus a list of titled sections, each a
 * list of ItemConferencia labels and display strings. Booleans go through simNao, lists through
 * joinToString and money digits through dinheiro.
 */
package org.prilelor.project.screens.flagranteScreens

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
import org.prilelor.project.org.nebula.project.shared.formIsValidFlagrante

// Valor em centavos mostrado como dinheiro; vazio continua vazio
private fun dinheiro(digitos: String): String = if (digitos.isBlank()) "" else "R$ ${formatValor(digitos)}"

/**
 * Built from the same MutableState as the editing screens, so it reflects their latest edits
 * whenever it recomposes.
 */
class FlagranteConferenciaDeDados(formResposta: MutableState<DadosCompletos>) : TelaFormularioBase(formResposta, "flagrante") {

    @Composable
    override fun Content() {
        // Salva ao abrir, para que um formulário válido fique "Completo"
        LaunchedEffect(Unit) { salvar() }
        // One snapshot feeds both the validity flag and every listed value, so within a
        // composition they describe the same data.
        val dados = formResposta.value
        val solar = dados.flagranteSolar.dados
        // These are short names for the parts reviewed below, all taken from the dados snapshot.
        // Fiança is listed twice, once from juridico and once from audiencia, each formatted from
        // its own field through dinheiro.
        val juridico = dados.flagranteJuridico
        val social = dados.flagranteSocial
        val prisao = dados.flagrantePrisao
        val audiencia = dados.flagranteResultadoAudiencia
        // Its save function is flagranteConferenciaDeDadosCloudSave, which is separate from the
        // salvar() call made on opening.
        TelaFlagrante(this, "Conferência de Dados", ::flagranteConferenciaDeDadosCloudSave) {
            // dinheiro prefixes R$ to formatValor of a digit string and leaves blank input empty,
            // so "" or "  " shows nothing instead of a bare R$. joinToString uses Kotlin's default
            // ", " separator: tipoDroga ["A", "B"] shows "A, B" and an empty list shows "". Many
            // items pass false as the third argument and others use the default. "Qual foi a
            // violência sofrida?" passes violenciaPolicial == true, so only that item's flag
            // follows an earlier answer.
            ConferenciaDeDados(
                formIsValidFlagrante(dados),
                listOf(
                    "Dados do Solar" to itensConferenciaSolar(solar, true),
                    "Dados Jurídicos" to listOf(
                        ItemConferencia("Foi arbitrada fiança?", simNao(juridico.fianca)),
                        ItemConferencia("Valor da Fiança", dinheiro(juridico.valorFianca), false),
                        ItemConferencia("Réu primário?", simNao(juridico.primario)),
                        ItemConferencia("Tipo de Droga", juridico.tipoDroga.joinToString(), false),
                        ItemConferencia("Imputação", juridico.imputacao),
                        ItemConferencia("Crime Mais Grave", juridico.crimeMaisGrave, false),
                        ItemConferencia("Valor da Imputação", juridico.valorImputacao, false),
                        ItemConferencia("Local da Prisão", juridico.localPrisao),
                        ItemConferencia("Gramas", juridico.gramas, false),
                        ItemConferencia("Substância", juridico.substancia, false),
                        ItemConferencia("Vara Criminal", juridico.varaCriminal, false),
                        ItemConferencia("Vara Responsável", juridico.varaResponsavel)
                    ),
                    // Gênero e tipo de trabalho são texto: o validador só exige que não sejam nulos, o que sempre vale
                    "Dados Sociais" to listOf(
                        ItemConferencia("Gênero", social.genero, false),
                        ItemConferencia("Sexo atribuído pela pessoa visitada", simNao(social.sexo)),
                        ItemConferencia("Outro (gênero ou sexo fora da lista)", social.outro, false),
                        ItemConferencia("Tipo de Trabalho", social.tipoTrabalho, false),
                        ItemConferencia("Profissão", social.profissoes, false),
                        ItemConferencia("Renda Mensal", dinheiro(social.rendaMensal), false),
                        ItemConferencia("Alfabetizado?", simNao(social.alfabetizado)),
                        ItemConferencia("Quantidade de Filhos com Deficiência", social.quantidadeFilhoPCD, false),
                        ItemConferencia("Quantidade de Filhos Menores de 12 Anos", social.quantidadeFilho12, false),
                        ItemConferencia("Estado Civil", social.estadoCivil),
                        ItemConferencia("Cor da Pele", social.corPele),
                        ItemConferencia("Escolaridade", social.escolaridade),
                        ItemConferencia("Vulnerabilidade", social.vulnerabilidade.joinToString(), false)
                    ),
                    "Dados da Prisão" to listOf(
                        ItemConferencia("Você foi vítima de violência policial?", simNao(prisao.violenciaPolicial)),
                        ItemConferencia("Qual foi a violência sofrida?", prisao.especificarViolencia, prisao.violenciaPolicial == true),
                        ItemConferencia("Descrição da Violência", prisao.descricaoViolencia, false),
                        ItemConferencia("Você foi alimentado?", simNao(prisao.comida)),
                        ItemConferencia("Descreva se houve agressão decorrente da falta de fornecimento", prisao.descreverAgressaoFaltaFornecimento, false)
                    ),
                    "Versão do Defendido e Provas a Serem Produzidas" to listOf(
                        ItemConferencia("Considerações", dados.flagranteDefendido.consideracoes, false)
                    ),
                    "Resultado das Audiências" to listOf(
                        ItemConferencia("Sala Selecionada", audiencia.salaSelecionada),
                        ItemConferencia("Resultado da Audiência", audiencia.resultadoAudiencia),
                        ItemConferencia("Encaminhamento Psicossocial", audiencia.encaminhamentoPsico),
                        ItemConferencia("Outro", audiencia.outro, false),
                        ItemConferencia("Foi arbitrada fiança?", simNao(audiencia.fianca)),
                        ItemConferencia("Valor da Fiança", dinheiro(audiencia.valorFianca), false)
                    )
                )
            )
        }
    }
}
