/*
 * Converts a DadosCompletos into the prison payload FinalPresidioJson. It reads five sections:
 * presidioSolar.dados, presidioComplementar, presidioPessoais, presidioNecessidadesBasicas and
 * presidioCodicoesEstruturaisPrisao. Each section is copied into its own DTO, and the five DTOs
 * become the dadosDoSolar, dadosComplementares, dadosPessoais, dadosNecessidades and dadosCondicao
 * fields of one PresidioDTO, which is then wrapped in FinalPresidioJson. DadosSolarDTO is neither
 * imported nor qualified, so Kotlin resolves it within this package, separate from the pension
 * mapper's type of the same name. Nothing is cached or shared between calls.
 */
package org.prilelor.project.context.presidio

import org.prilelor.project.network.models.DadosCompletos

/**
 * Named arguments tie each value to its parameter by name, so the order of the constructor's
 * parameters does not matter here. Several parameter names differ from their source names and must
 * be kept as they stand: nome takes nomeDefendido, nivelEscolaridade takes escolaridade, corpeleID
 * takes corPeleID, tipoTrablhoID takes tipoTrabalhoID, quantidaDeFilhos takes quantidadeDeFilhos,
 * problemaAtendimentoMedico takes problemasMedico, quantidadePreso takes quantidadeDePreso and
 * solFimSemana takes solFimdeSemana. The only value that is changed is telefoneAlternativo, where
 * a blank string becomes null and any other text is kept.
 */
fun DadosCompletos.toPresidioJsonDto(): FinalPresidioJson {
    // Mapeamento das propriedades de presidioSolar para DadosSolarDTO
    val dadosSolarDTO = DadosSolarDTO(
        nome = presidioSolar.dados.nomeDefendido,
        email = presidioSolar.dados.email,
        servidorResponsavel = presidioSolar.dados.servidorResponsavel,
        defensor = presidioSolar.dados.defensor,
        defensorID = presidioSolar.dados.defensorID,
        numeroProcesso = presidioSolar.dados.numeroProcesso,
        dataNascimento = presidioSolar.dados.dataNascimento,
        dataNascimentoFormatada = presidioSolar.dados.dataNascimentoFormatada,
        cpf = presidioSolar.dados.cpf,
        nomeMae = presidioSolar.dados.nomeMae,
        cep = presidioSolar.dados.cep,
        residencia = presidioSolar.dados.residencia,
        telefone = presidioSolar.dados.telefone,
        dataEntrevista = presidioSolar.dados.dataEntrevista,
        dataEntrevistaFormatada = presidioSolar.dados.dataEntrevistaFormatada,
        telefoneAlternativo = presidioSolar.dados.telefoneAlternativo.takeIf { it.isNotBlank() },
        enderecoPrincipal = presidioSolar.dados.enderecoPrincipal,
        estado = presidioSolar.dados.estado,
        municipio = presidioSolar.dados.municipio,
        logradouro = presidioSolar.dados.logradouro,
        complemento = presidioSolar.dados.complemento,
        areaRural = presidioSolar.dados.areaRural,
        tipo = presidioSolar.dados.tipo,
        bairro = presidioSolar.dados.bairro,
        nomeSocial = presidioSolar.dados.nomeSocial,
        ddd = presidioSolar.dados.ddd,
        dddAlternativo = presidioSolar.dados.dddAlternativo
    )

    // Mapeamento das propriedades de presidioComplementar para DadosComplementaresDTO
    val dadosComplementaresDTO = DadosComplementaresDTO(
        unidadePrisional = presidioComplementar.unidadePrisional,
        genero = presidioComplementar.genero,
        generoID = presidioComplementar.generoID,
        nivelEscolaridade = presidioComplementar.escolaridade,
        alfabetizado = presidioComplementar.alfabetizado,
        escolaridadeID = presidioComplementar.escolaridadeID,
        corPele = presidioComplementar.corPele,
        corpeleID = presidioComplementar.corPeleID,
        vulnerabilidade = presidioComplementar.vulnerabilidade
    )

    // Mapeamento das propriedades de presidioPessoais para DadosPessoaisDTO
    val dadosPessoaisDTO = DadosPessoaisDTO(
        tipoTrabalho = presidioPessoais.tipoTrabalho,
        tipoTrablhoID = presidioPessoais.tipoTrabalhoID,
        profissoes = presidioPessoais.profissoes,
        provedor = presidioPessoais.provedor,
        situacaoRua = presidioPessoais.situacaoRua,
        rendaMensal = presidioPessoais.rendaMensal,
        quantidaDeFilhos = presidioPessoais.quantidadeDeFilhos,
        mesesPresos = presidioPessoais.mesesPresos,
        primario = presidioPessoais.primario
    )

    // Mapeamento das propriedades de presidioNecessidadesBasicas para DadosNecessidadesDTO
    val dadosNecessidadesDTO = DadosNecessidadesDTO(
        problemasVisita = presidioNecessidadesBasicas.problemasVisita,
        problemasHigiene = presidioNecessidadesBasicas.problemasHigiene,
        problemasAlimentacao = presidioNecessidadesBasicas.problemasAlimentacao,
        problemasAgua = presidioNecessidadesBasicas.problemasAgua,
        problemaAtendimentoMedico = presidioNecessidadesBasicas.problemasMedico,
        visitaEspecificar = presidioNecessidadesBasicas.visitaEspecificar,
        higieneEspecificar = presidioNecessidadesBasicas.higieneEspecificar,
        alimentacaoEspecificar = presidioNecessidadesBasicas.alimentacaoEspecificar,
        aguaEspecificar = presidioNecessidadesBasicas.aguaEspecificar,
        atendimentoMedicoEspecificar = presidioNecessidadesBasicas.atendimentoMedicoEspecificar
    )

    // Mapeamento das propriedades de presidioCodicoesEstruturaisPrisao para DadosCondicaoEstruturaisDTO
    val dadosCondicaoEstruturaisDTO = DadosCondicaoEstruturaisDTO(
        quantidadePreso = presidioCodicoesEstruturaisPrisao.quantidadeDePreso,
        estuda = presidioCodicoesEstruturaisPrisao.estuda,
        acessoLivro = presidioCodicoesEstruturaisPrisao.acessoLivro,
        trabalha = presidioCodicoesEstruturaisPrisao.trabalha,
        contatoExternoTv = presidioCodicoesEstruturaisPrisao.contatoExternoTv,
        assistenciaReligiosa = presidioCodicoesEstruturaisPrisao.assistenciaReligiosa,
        violenciaPolicial = presidioCodicoesEstruturaisPrisao.violenciaPolicial,
        especificarViolencia = presidioCodicoesEstruturaisPrisao.especificarViolencia,
        descricaoViolencia = presidioCodicoesEstruturaisPrisao.descricaoViolencia,
        visita = presidioCodicoesEstruturaisPrisao.visita,
        solSemana = presidioCodicoesEstruturaisPrisao.solSemana,
        solFimSemana = presidioCodicoesEstruturaisPrisao.solFimdeSemana,
        opcaoVisita = presidioCodicoesEstruturaisPrisao.opcaoVisita
    )

    // Criando e preenchendo o presidioDTO com os DTOs anteriores
    val presidioDTO = PresidioDTO(
        dadosDoSolar = dadosSolarDTO,
        dadosComplementares = dadosComplementaresDTO,
        dadosPessoais = dadosPessoaisDTO,
        dadosNecessidades = dadosNecessidadesDTO,
        dadosCondicao = dadosCondicaoEstruturaisDTO
    )

    // Retornando o FinalPresidioJson preenchido com presidioDTO
    return FinalPresidioJson(presidioDTO)
}
