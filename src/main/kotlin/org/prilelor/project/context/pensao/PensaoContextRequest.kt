/*
 * Converts a DadosCompletos into the pension payload FinalPensaoJson by reading three of its
 * sections (pensaoSolar.dados, pensaoJuridico and pensaoCondicaoCela) and building one DTO from
 * each. The three DTOs go into a PensaoDTO, which is wrapped as the single field of
 * FinalPensaoJson. The conversion keeps no state, and it builds new objects on each call.
 */
package org.prilelor.project.context.pensao

import org.prilelor.project.network.models.DadosCompletos

/**
 * Every DTO here is built with positional arguments, so each value reaches the parameter at the
 * same position in the constructor. If a constructor's parameters are reordered, adjacent values
 * of the same type would be swapped without a compile error. The one value that is changed is
 * telefoneAlternativo: takeIf turns an empty or whitespace-only string into null and passes any
 * other value through, so "  " becomes null and "98765" stays "98765".
 */
fun DadosCompletos.toPensaoJsonDto(): FinalPensaoJson {

    // Mapeamento de solar para DadosSolarDTO
    val dadosSolarDTO = DadosSolarDTO(
        pensaoSolar.dados.numeroProcesso,
        pensaoSolar.dados.email,
        pensaoSolar.dados.servidorResponsavel,
        pensaoSolar.dados.defensor,
        pensaoSolar.dados.defensorID,
        pensaoSolar.dados.dataEntrevista,
        pensaoSolar.dados.dataEntrevistaFormatada,
        pensaoSolar.dados.nomeDefendido,
        pensaoSolar.dados.cpf,
        pensaoSolar.dados.dataNascimento,
        pensaoSolar.dados.dataNascimentoFormatada,
        pensaoSolar.dados.nomeMae,
        pensaoSolar.dados.cep,
        pensaoSolar.dados.residencia,
        pensaoSolar.dados.telefone,
        pensaoSolar.dados.telefoneAlternativo.takeIf { it.isNotBlank() },
        pensaoSolar.dados.ddd,
        pensaoSolar.dados.dddAlternativo,
        pensaoSolar.dados.enderecoPrincipal,
        pensaoSolar.dados.areaRural,
        pensaoSolar.dados.tipo,
        pensaoSolar.dados.estado,
        pensaoSolar.dados.municipio,
        pensaoSolar.dados.bairro,
        pensaoSolar.dados.logradouro,
        pensaoSolar.dados.complemento,
        pensaoSolar.dados.nomeSocial
    )

    // Mapeamento de juridico para DadosJuridicosDTO
    val dadosJuridicosDTO = DadosJuridicosDTO(
        pensaoJuridico.localProcesso,
        pensaoJuridico.dataPreso,
        pensaoJuridico.tempoPrisao,
        pensaoJuridico.outro,
        pensaoJuridico.valorDivida,
        pensaoJuridico.classificado,
        pensaoJuridico.primeiraImpressao,
        pensaoJuridico.quantidadePreso,
        pensaoJuridico.tipoTrabalho,
        pensaoJuridico.tipoTrabalhoID,
        pensaoJuridico.profissoes,
        pensaoJuridico.possibilidadeAcordo,
        pensaoJuridico.corPele,
        pensaoJuridico.corPeleId,
        pensaoJuridico.representacaoProcessual
    )

    // Mapeamento de condicaoCela para DadosCondicaoCelaDTO
    val dadosCondicaoCelaDTO = DadosCondicaoCelaDTO(
        pensaoCondicaoCela.celaSelecionada,
        pensaoCondicaoCela.problemaCondutaPolicial,
        pensaoCondicaoCela.problemaAlimentacao,
        pensaoCondicaoCela.problemaHigiene,
        pensaoCondicaoCela.problemaAtendimentoMedico
    )

    // Combinar todos esses DTOs em PensaoDTO
    val pensaoDTO = PensaoDTO(dadosSolarDTO, dadosJuridicosDTO, dadosCondicaoCelaDTO)

    // Retornar o DTO final
    return FinalPensaoJson(pensaoDTO)
}
