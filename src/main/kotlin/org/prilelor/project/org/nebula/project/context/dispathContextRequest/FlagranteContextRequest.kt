/*
 * Converts a filled-in DadosCompletos record into the nested DTO tree kept by FinalFlagranteJson.
 * The single extension function reads six sections of the receiver: solar, juridico, social,
 * prisao, defendido and resultado audiencia. It builds one DTO per section and then nests all six
 * inside one FlagranteDTO. Most fields are copied as they are, with a few renamed, defaulted or
 * nulled on the way.
 */
package org.prilelor.project.org.nebula.project.context.dispathContextRequest

import org.prilelor.project.network.models.DadosCompletos

/**
 * Holds no state and does no validation, so missing required fields are carried through unchanged.
 */
fun DadosCompletos.toFlagranteJsonDto(): FinalFlagranteJson {
    // All values come from flagranteSolar.dados, and nomeDefendido is renamed to nome. A blank
    // telefoneAlternativo becomes null, so "  " is dropped while "99999999" is kept.
    val solarDto = DadosSolarDTO(
        numeroProcesso = this.flagranteSolar.dados.numeroProcesso,
        email = this.flagranteSolar.dados.email,
        servidorResponsavel = this.flagranteSolar.dados.servidorResponsavel,
        defensor = this.flagranteSolar.dados.defensor,
        defensorID = this.flagranteSolar.dados.defensorID,
        dataEntrevista = this.flagranteSolar.dados.dataEntrevista,
        dataEntrevistaFormatada = this.flagranteSolar.dados.dataEntrevistaFormatada,
        nome = this.flagranteSolar.dados.nomeDefendido,
        cpf = this.flagranteSolar.dados.cpf,
        dataNascimento = this.flagranteSolar.dados.dataNascimento,
        dataNascimentoFormatada = this.flagranteSolar.dados.dataNascimentoFormatada,
        nomeMae = this.flagranteSolar.dados.nomeMae,
        cep = this.flagranteSolar.dados.cep,
        residencia = this.flagranteSolar.dados.residencia,
        telefone = this.flagranteSolar.dados.telefone,
        ddd = this.flagranteSolar.dados.ddd,
        dddAlternativo = this.flagranteSolar.dados.dddAlternativo,
        telefoneAlternativo = this.flagranteSolar.dados.telefoneAlternativo.takeIf { it.isNotBlank() },
        enderecoPrincipal = this.flagranteSolar.dados.enderecoPrincipal,
        estado = this.flagranteSolar.dados.estado,
        municipio = this.flagranteSolar.dados.municipio,
        logradouro = this.flagranteSolar.dados.logradouro,
        complemento = this.flagranteSolar.dados.complemento,
        areaRural = this.flagranteSolar.dados.areaRural,
        tipo = this.flagranteSolar.dados.tipo,
        bairro = this.flagranteSolar.dados.bairro,
        nomeSocial = this.flagranteSolar.dados.nomeSocial
    )

    // A blank valorFianca is replaced by the string "0.0", so "" becomes "0.0" and "150" stays
    // "150". The other legal fields are copied unchanged.
    val juridicoDto = DadosJuridicosDTO(
        fianca = this.flagranteJuridico.fianca,
        valorFianca = this.flagranteJuridico.valorFianca.takeIf { it.isNotBlank() } ?: "0.0",
        primario = this.flagranteJuridico.primario,
        tipoDroga = this.flagranteJuridico.tipoDroga,
        imputacao = this.flagranteJuridico.imputacao,
        crimeMaisGrave = this.flagranteJuridico.crimeMaisGrave,
        valorImputacao = this.flagranteJuridico.valorImputacao,
        localPrisao = this.flagranteJuridico.localPrisao,
        gramas = this.flagranteJuridico.gramas,
        substancia = this.flagranteJuridico.substancia,
        varaCriminal = this.flagranteJuridico.varaCriminal,
        varaResponsavel = this.flagranteJuridico.varaResponsavel
    )

    // Each label field and its matching ID field (genero/generoID, corPele/corPeleID and the
    // others) are copied as separate values, with no check that they agree.
    val socialDto = DadosSociaisDTO(
        genero = this.flagranteSocial.genero,
        generoID = this.flagranteSocial.generoID,
        sexo = this.flagranteSocial.sexo,
        outro = this.flagranteSocial.outro,
        tipoTrabalho = this.flagranteSocial.tipoTrabalho,
        tipoTrabalhoID = this.flagranteSocial.tipoTrabalhoID,
        profissoes = this.flagranteSocial.profissoes,
        rendaMensal = this.flagranteSocial.rendaMensal,
        alfabetizado = this.flagranteSocial.alfabetizado,
        quantidadeFilhoPCD = this.flagranteSocial.quantidadeFilhoPCD,
        quantidadeFilho12 = this.flagranteSocial.quantidadeFilho12,
        estadoCivil = this.flagranteSocial.estadoCivil,
        corPele = this.flagranteSocial.corPele,
        corPeleID = this.flagranteSocial.corPeleID,
        escolaridade = this.flagranteSocial.escolaridade,
        escolaridadeID = this.flagranteSocial.escolaridadeID,
        vulnerabilidade = this.flagranteSocial.vulnerabilidade
    )

    // The two violence details are kept only when violenciaPolicial is exactly true. If it is
    // false or null, both become null even when text was entered; for example, false with
    // "agressão" gives null.
    val prisaoDto = DadosDaPrisaoDTO(
        violenciaPolicial = this.flagrantePrisao.violenciaPolicial,
        especificarViolencia = if (this.flagrantePrisao.violenciaPolicial == true) this.flagrantePrisao.especificarViolencia else null,
        descricaoViolencia = if (this.flagrantePrisao.violenciaPolicial == true) this.flagrantePrisao.descricaoViolencia else null,
        comida = this.flagrantePrisao.comida,
        descreverAgressaoFaltaFornecimento = this.flagrantePrisao.descreverAgressaoFaltaFornecimento
    )

    // Only consideracoes is taken from flagranteDefendido.
    val defendidoDto = VersaoDefendidoProvasDTO(
        consideracoes = this.flagranteDefendido.consideracoes,
    )

    // encaminhamentoPsico is renamed to encaminhamentoPsicossocial. Unlike the legal section,
    // valorFianca here gets no "0.0" default, so a blank value is passed on as it is.
    val audienciaDto = ResultadoAudienciaDTO(
        salaSelecionada = this.flagranteResultadoAudiencia.salaSelecionada,
        resultadoAudiencia = this.flagranteResultadoAudiencia.resultadoAudiencia,
        encaminhamentoPsicossocial = this.flagranteResultadoAudiencia.encaminhamentoPsico,
        outro= this.flagranteResultadoAudiencia.outro,
        fianca = this.flagranteResultadoAudiencia.fianca,
        valorFianca=this.flagranteResultadoAudiencia.valorFianca,
    )

    // Each section DTO goes into its own named slot, so the order of the arguments does not change
    // the result.
    val flagranteDto = FlagranteDTO(
        dadosDoSolar = solarDto,
        dadosJuridicos = juridicoDto,
        dadosSociais = socialDto,
        dadosDaPrisao = prisaoDto,
        versaoDefendidoProvas = defendidoDto,
        resultadoAudiencia = audienciaDto,
    )


    // Wraps the tree under the single flagrante property, which is the only content of the
    // returned object.
    return FinalFlagranteJson(
        flagrante = flagranteDto
    )
}
