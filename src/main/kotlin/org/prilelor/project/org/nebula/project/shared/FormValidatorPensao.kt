/*
 * Decides whether a form is complete enough to accept by reading three sections of a
 * DadosCompletos record and combining four checks with AND. A text field counts as filled only
 * when it is non-null and holds at least one non-whitespace character. A yes/no field counts as
 * filled whenever it is non-null, so false is an accepted answer. Every check is computed before
 * the final expression combines them.
 */
package org.prilelor.project.org.nebula.project.shared

import org.prilelor.project.network.models.DadosCompletos

/**
 * Returns true only when every listed field passes, so one missing value anywhere rejects the
 * whole form. For example, a cpf of "   " or a null possibilidadeAcordo gives false.
 */
fun formIsValidPensao(dados:DadosCompletos):Boolean{
    // The required personal fields sit one level down, inside the dados of pensaoSolar, while the
    // other two sections are read directly from dados.
    val pensaoSolar = dados.pensaoSolar.dados
    val pensaoJuridico= dados.pensaoJuridico
    val pensaoCondicaoCela = dados.pensaoCondicaoCela

    // Verifica os campos obrigatórios de pensaoSolar.dados
    val isPensaoSolarDadosValid = listOf(
        pensaoSolar.numeroProcesso,
        pensaoSolar.servidorResponsavel,
        pensaoSolar.nomeDefendido,
        pensaoSolar.dataNascimento,
        pensaoSolar.dataEntrevista,
        pensaoSolar.cpf,
        pensaoSolar.nomeMae,
        pensaoSolar.cep,
        pensaoSolar.residencia,
        pensaoSolar.telefone,
        pensaoSolar.ddd,
        pensaoSolar.tipo,
        pensaoSolar.estado,
        pensaoSolar.logradouro,
        pensaoSolar.defensor,

    ).all { it.isNullOrBlank().not() }

    // Verifica campos de pensaoJuridico que são Boolean
    val isPensaoJuridicoBooleanValid = listOf(
        pensaoJuridico.classificado,
        pensaoJuridico.primeiraImpressao,
        pensaoJuridico.tipoTrabalho,
        pensaoJuridico.possibilidadeAcordo
    ).all { it != null }

    // Verifica campos de pensaoJuridico que são String
    val isPensaoJuridicoStringValid = listOf(
        pensaoJuridico.localProcesso,
        pensaoJuridico.dataPreso,
        pensaoJuridico.tempoPrisao,
        pensaoJuridico.valorDivida,
        pensaoJuridico.quantidadePreso,
        pensaoJuridico.corPele,
        pensaoJuridico.representacaoProcessual
    ).all { it.isNullOrBlank().not() }

    // Verifica campos de pensaoCondicaoCela que são String
    val isPensaoCondicaoCelaValid = listOf(
        pensaoCondicaoCela.celaSelecionada,
        pensaoCondicaoCela.problemaCondutaPolicial,
        pensaoCondicaoCela.problemaAlimentacao,
        pensaoCondicaoCela.problemaHigiene,
        pensaoCondicaoCela.problemaAtendimentoMedico
    ).all { it.isNullOrBlank().not() }

    // Retorna true se todas as verificações passarem, caso contrário, false
    return isPensaoSolarDadosValid &&
            isPensaoJuridicoBooleanValid &&
            isPensaoJuridicoStringValid &&
            isPensaoCondicaoCelaValid

}
