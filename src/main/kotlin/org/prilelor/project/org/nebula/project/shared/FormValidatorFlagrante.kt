package org.prilelor.project.org.nebula.project.shared

import androidx.compose.ui.graphics.Color
import org.prilelor.project.network.models.DadosCompletos

/**
 * True only when every required field below is filled. Values are checked for presence, not
 * format, so any non-blank CPF or CEP passes.
 */
fun formIsValidFlagrante(dados: DadosCompletos): Boolean {


     val solar = dados.flagranteSolar.dados
    val juridico = dados.flagranteJuridico
    val social = dados.flagranteSocial
    val prisao = dados.flagrantePrisao
    val audiencia = dados.flagranteResultadoAudiencia

    // Campos String obrigatórios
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
        solar.defensor,
        solar.estado,
        solar.bairro,
        solar.logradouro,
        solar.tipo,
        juridico.imputacao,
        juridico.localPrisao,
        juridico.varaResponsavel,
        audiencia.salaSelecionada,
        audiencia.resultadoAudiencia,
        audiencia.encaminhamentoPsico,
        social.estadoCivil,
        social.corPele,
        social.escolaridade

    )
    // Whitespace-only text counts as empty.
    val todosStringsPreenchidos = camposObrigatoriosString.all { !it.isNullOrBlank() }

    // Campos obrigatórios que só precisam ser não nulos
    val camposObrigatoriosBoolean = listOf(
        juridico.fianca,
        juridico.primario,
        social.genero,
        social.sexo,
        social.tipoTrabalho,
        social.alfabetizado,
        prisao.violenciaPolicial,
        prisao.comida,
        audiencia.fianca
    )
    // Only null counts as missing here, so a false answer is accepted.
    val todosBooleanPreenchidos = camposObrigatoriosBoolean.all { it != null }

    // Campo especificarViolencia (String?) condicional
    val condicionalViolenciaPolicial = if (prisao.violenciaPolicial == true) {
        // This matches the payload mapping, which sends violence details only when
        // violenciaPolicial is true. descricaoViolencia is never required.
        !prisao.especificarViolencia.isNullOrBlank()
    } else {
        true // Não obrigatório se violenciaPolicial não for true
    }
    return todosStringsPreenchidos && todosBooleanPreenchidos && condicionalViolenciaPolicial
}

fun corDoConteudo(campo: String?, obrigatorio: Boolean): Color {
    return if (obrigatorio) {
        // Se for um campo obrigatório (obrigatorio = true)
        if (campo.isNullOrBlank()) {
            Color.Red // Retorna vermelho se o campo estiver vazio
        } else {
            Color.Black // Retorna preto se o campo estiver preenchido
        }
    } else {
        Color.Gray // Retorna cinza para campos não obrigatórios
    }
}
