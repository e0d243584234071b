/*
 * Decides whether a form is complete by reading five sections of a DadosCompletos record. It first
 * requires a fixed set of text fields to be non-blank and a fixed set of yes/no fields to be
 * non-null. Conditional rules then apply, where certain answers make a follow-up text field
 * mandatory. Each conditional check defaults to true when its trigger is absent, so it can only
 * add requirements. The result is the AND of all ten checks.
 */
package org.prilelor.project.org.nebula.project.shared

import org.prilelor.project.network.models.DadosCompletos

/**
 * All ten checks are computed up front, and a false from any one of them rejects the form.
 */
fun formIsValidPresidio(dados: DadosCompletos): Boolean {
    val solar = dados.presidioSolar.dados
    val complementar = dados.presidioComplementar
    val pessoais = dados.presidioPessoais
    val estruturais = dados.presidioCodicoesEstruturaisPrisao
    val necessidades = dados.presidioNecessidadesBasicas

    // Verificação de campos obrigatórios (String)
    val camposObrigatoriosString = listOf(
        solar.numeroProcesso,
        solar.servidorResponsavel,
        solar.nomeDefendido,
        solar.dataNascimento,
        solar.dataEntrevista,
        solar.cpf,
        solar.nomeMae,
        solar.cep,
        solar.residencia,
        solar.telefone,
        solar.ddd,
        solar.estado,
        solar.bairro,
        solar.logradouro,
        solar.tipo,
        solar.defensor,
        complementar.unidadePrisional,
        complementar.escolaridade,
        complementar.corPele,
        pessoais.quantidadeDeFilhos,
        pessoais.mesesPresos,
        pessoais.primario,
        estruturais.quantidadeDePreso,
        estruturais.solSemana,
        estruturais.solFimdeSemana,
        necessidades.problemasVisita,
        necessidades.problemasHigiene,
        necessidades.problemasAlimentacao,
        necessidades.problemasAgua,
        necessidades.problemasMedico
    ).all { it.isNullOrBlank().not() }

    // Verificação de campos obrigatórios (Boolean)
    val camposObrigatoriosBoolean = listOf(
        complementar.genero,
        complementar.alfabetizado,
        pessoais.tipoTrabalho,
        pessoais.provedor,
        estruturais.estuda,
        estruturais.acessoLivro,
        estruturais.trabalha,
        estruturais.contatoExternoTv,
        estruturais.assistenciaReligiosa,
        estruturais.violenciaPolicial,
        estruturais.visita
    ).all { it != null }

    // Verificação condicional para violenciaPolicial
    val condicionalViolenciaPolicial = if (estruturais.violenciaPolicial == true) {
        // Comparing with == true means a null or false violenciaPolicial skips this rule. A null
        // still fails the Boolean list above, so the form is rejected either way.
        estruturais.especificarViolencia.isNullOrBlank().not()
    } else {
        true
    }

    // Verificação condicional para violencia
    val condicionalViolencia = if (estruturais.violenciaPolicial == true) {
        // The same violenciaPolicial flag gates this check too, so a true answer requires both
        // especificarViolencia and descricaoViolencia.
        estruturais.descricaoViolencia.isNullOrBlank().not()
    } else {
        true
    }

    // Verificação condicional para visita
    val condicionalVisita = if (estruturais.visita == true) {
        // When visita is true, opcaoVisita must hold non-whitespace text; otherwise it stays
        // optional.
        estruturais.opcaoVisita.isNullOrBlank().not()
    } else {
        true
    }

    // Verificação condicional para problemas de visita
    val condicionalProblemaVisita = if (necessidades.problemasVisita.contains("Especificar", ignoreCase = true)) {
        // The trigger is a case-insensitive substring test, so an answer such as "Outro -
        // especificar" makes visitaEspecificar mandatory. contains is called without a safe call,
        // so problemasVisita has a non-nullable type here.
        necessidades.visitaEspecificar.isNullOrBlank().not()
    } else {
        true
    }

    // Verificação condicional para problemas de higiene
    val condicionalProblemaHigiene = if (necessidades.problemasHigiene.contains("Especificar", ignoreCase = true)) {
        necessidades.higieneEspecificar.isNullOrBlank().not()
    } else {
        true
    }

    // Verificação condicional para problemas de alimentação
    val condicionalProblemaAlimentacao = if (necessidades.problemasAlimentacao.contains("Especificar", ignoreCase = true)) {
        necessidades.alimentacaoEspecificar.isNullOrBlank().not()
    } else {
        true
    }

    // Verificação condicional para problemas de água
    val condicionalProblemaAgua = if (necessidades.problemasAgua.contains("Especificar", ignoreCase = true)) {
        necessidades.aguaEspecificar.isNullOrBlank().not()
    } else {
        true
    }

    // Verificação condicional para problemas médicos
    val condicionalProblemaMedico = if (necessidades.problemasMedico.contains("Especificar", ignoreCase = true)) {
        // If problemasMedico contains the marker word in any letter case, a blank
        // atendimentoMedicoEspecificar fails this check and therefore the whole form.
        necessidades.atendimentoMedicoEspecificar.isNullOrBlank().not()
    } else {
        true
    }

    // Validação final
    return camposObrigatoriosString &&
            camposObrigatoriosBoolean &&
            condicionalViolenciaPolicial &&
            condicionalViolencia &&
            condicionalVisita &&
            condicionalProblemaVisita &&
            condicionalProblemaHigiene &&
            condicionalProblemaAlimentacao &&
            condicionalProblemaAgua &&
            condicionalProblemaMedico
}
