/*
 * Unit-tests the rules that need no UI: the mappers from DadosCompletos to the backend JSON, the
 * per-route validators, and helpers for CPF, id maps and input formats. Mapper tests encode a DTO
 * with kotlinx.serialization, parse the result back to a JsonObject and walk the nested keys with
 * obj and texto. Every assertion therefore targets an exact backend key and its string value.
 * Fixtures come from flagranteCompleto, presidioCompleto and pensaoCompleta, each changed one
 * field at a time with copy.
 */
package org.prilelor.project

import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Test
import org.prilelor.project.components.inputs.formatValor
import org.prilelor.project.components.utils.corPeleParaId
import org.prilelor.project.components.utils.idParaCorPele
import org.prilelor.project.components.utils.idParaTipoGenero
import org.prilelor.project.components.utils.idParaTipoTrabalho
import org.prilelor.project.components.utils.tipoGeneroParaId
import org.prilelor.project.components.utils.tipoTrabalhoParaId
import org.prilelor.project.context.pensao.FinalPensaoJson
import org.prilelor.project.context.pensao.toPensaoJsonDto
import org.prilelor.project.context.presidio.FinalPresidioJson
import org.prilelor.project.context.presidio.toPresidioJsonDto
import org.prilelor.project.org.example.project.components.utils.CPFUtil
import org.prilelor.project.org.nebula.project.components.inputs.formatDDD
import org.prilelor.project.org.nebula.project.context.dispathContextRequest.FinalFlagranteJson
import org.prilelor.project.org.nebula.project.context.dispathContextRequest.toFlagranteJsonDto
import org.prilelor.project.org.nebula.project.shared.formIsValidFlagrante
import org.prilelor.project.org.nebula.project.shared.formIsValidPensao
import org.prilelor.project.org.nebula.project.shared.formIsValidPresidio
import org.prilelor.project.shared.JsonReader
import unnamed.formatCep

/**
 * Descends one nested object per key; a missing key or a non-object value throws. For example,
 * obj("flagrante", "dados_solar") returns json["flagrante"]["dados_solar"].
 */
private fun JsonObject.obj(vararg chaves: String) = chaves.fold(this) { o, c -> o[c]!!.jsonObject }
/**
 * content gives the primitive's text without quotes, so numbers compare as strings such as "8" or
 * "0.0".
 */
private fun JsonObject.texto(chave: String) = this[chave]!!.jsonPrimitive.content

class MapeadoresTest {
    @Test
    fun flagranteVaiComAsChavesDoBackend() {
        val dados = flagranteCompleto().let {
            // The detail is filled but violenciaPolicial is not set, so the null check below shows
            // the mapper drops it.
            it.copy(flagrantePrisao = it.flagrantePrisao.copy(especificarViolencia = "Tapa"))
        }
        val json = Json.parseToJsonElement(Json.encodeToString(FinalFlagranteJson.serializer(), dados.toFlagranteJsonDto())).jsonObject
        val solar = json.obj("flagrante", "dados_solar")
        assertEquals("Maria da Silva", solar.texto("nome"))
        assertEquals("0001", solar.texto("numero_processo"))
        // The lookup returns Kotlin null rather than JsonNull, so the key is absent from the
        // encoded object.
        assertEquals(null, solar["telefone_alternativo"])
        // Fiança em branco vai como "0.0"; sem violência policial os detalhes vão nulos
        assertEquals("0.0", json.obj("flagrante", "flagrante_juridico").texto("valor_fianca"))
        assertEquals(null, json.obj("flagrante", "flagrante_prisao")["especificar_violencia"])
        // Yes/no answers go out as text such as Não, not as JSON booleans.
        assertEquals("Não", json.obj("flagrante", "flagrante_audiencia").texto("encaminhamento_psico"))
        // The colour is sent as its label, Parda, not as its numeric id.
        assertEquals("Parda", json.obj("flagrante", "flagrante_social").texto("cor_pele"))
    }

    @Test
    fun presidioEPensaoVaoComAsChavesDoBackend() {
        val presidio = presidioCompleto().let {
            // The Sim - Especificar choice is sent verbatim under problema_atendimento_medico.
            it.copy(presidioNecessidadesBasicas = it.presidioNecessidadesBasicas.copy(problemasMedico = "Sim - Especificar"))
        }
        val p = Json.parseToJsonElement(Json.encodeToString(FinalPresidioJson.serializer(), presidio.toPresidioJsonDto())).jsonObject
        assertEquals("José Souza", p.obj("presidio", "dados_solar").texto("nome"))
        assertEquals("Pós-graduado", p.obj("presidio", "presidio_complementar").texto("escolaridade"))
        // Counts are sent as strings, e.g. quantidade_filhos "2" and quantidade_preso "8".
        assertEquals("2", p.obj("presidio", "presidio_pessoais").texto("quantidade_filhos"))
        assertEquals("Sim - Especificar", p.obj("presidio", "presidio_necessidades").texto("problema_atendimento_medico"))
        assertEquals("8", p.obj("presidio", "presidio_condicao_estruturais").texto("quantidade_preso"))
        assertEquals("1h", p.obj("presidio", "presidio_condicao_estruturais").texto("sol_fim_semana"))

        val pensao = Json.parseToJsonElement(Json.encodeToString(FinalPensaoJson.serializer(), pensaoCompleta().toPensaoJsonDto())).jsonObject
        assertEquals("Pedro Lima", pensao.obj("pensao", "dados_solar").texto("nome"))
        // valor_divida is the bare digit string 150000, without thousands or decimal marks.
        assertEquals("150000", pensao.obj("pensao", "pensao_juridico").texto("valor_divida"))
        assertEquals("Cela individual", pensao.obj("pensao", "pensao_condicao_cela").texto("cela_selecionada"))
    }
}

class ValidadoresTest {
    @Test
    fun flagrante() {
        assertTrue(formIsValidFlagrante(flagranteCompleto()))
        val c = flagranteCompleto()
        // A nomeMae holding only a space counts as missing, just like an empty one.
        assertFalse(formIsValidFlagrante(c.copy(flagranteSolar = unnamed.FlagranteSolar(c.flagranteSolar.dados.copy(nomeMae = " ")))))
        // A null primario means the question is unanswered, and that fails validation.
        assertFalse(formIsValidFlagrante(c.copy(flagranteJuridico = c.flagranteJuridico.copy(primario = null))))
        // Violência policial pede a especificação; "não" é resposta válida
        val violencia = c.flagrantePrisao.copy(violenciaPolicial = true)
        assertFalse(formIsValidFlagrante(c.copy(flagrantePrisao = violencia)))
        assertTrue(formIsValidFlagrante(c.copy(flagrantePrisao = violencia.copy(especificarViolencia = "Tapa"))))
    }

    @Test
    fun presidio() {
        val c = presidioCompleto()
        assertTrue(formIsValidPresidio(c))
        assertFalse(formIsValidPresidio(c.copy(presidioComplementar = c.presidioComplementar.copy(alfabetizado = null))))
        val especificar = c.presidioNecessidadesBasicas.copy(problemasAgua = "Sim - Especificar")
        assertFalse(formIsValidPresidio(c.copy(presidioNecessidadesBasicas = especificar)))
        // Sim - Especificar demands its matching detail field; filling aguaEspecificar makes the
        // form valid again.
        assertTrue(formIsValidPresidio(c.copy(presidioNecessidadesBasicas = especificar.copy(aguaEspecificar = "Falta água"))))
        val visita = c.presidioCodicoesEstruturaisPrisao.copy(visita = true)
        // Setting visita to true alone fails, so a yes here requires further fields the fixture
        // leaves empty.
        assertFalse(formIsValidPresidio(c.copy(presidioCodicoesEstruturaisPrisao = visita)))
        val violencia = c.presidioCodicoesEstruturaisPrisao.copy(violenciaPolicial = true, especificarViolencia = "Tapa")
        // Unlike flagrante, presídio still fails with both violenciaPolicial and
        // especificarViolencia set, so it requires more than the specification.
        assertFalse(formIsValidPresidio(c.copy(presidioCodicoesEstruturaisPrisao = violencia)))
    }

    @Test
    fun pensao() {
        val c = pensaoCompleta()
        assertTrue(formIsValidPensao(c))
        assertFalse(formIsValidPensao(c.copy(pensaoCondicaoCela = c.pensaoCondicaoCela.copy(problemaHigiene = ""))))
        assertFalse(formIsValidPensao(c.copy(pensaoJuridico = c.pensaoJuridico.copy(classificado = null))))
        // Bairro não é exigido na pensão
        assertTrue(formIsValidPensao(c.copy(pensaoSolar = c.pensaoSolar.copy(dados = c.pensaoSolar.dados.copy(bairro = "")))))
    }
}

class UtilitariosTest {
    @Test
    fun cpf() {
        // The masked valid CPF passes. Changing its last check digit fails, a number of one
        // repeated digit fails, and a ten-digit input fails.
        assertTrue(CPFUtil.myValidateCPF("529.982.247-25"))
        assertFalse(CPFUtil.myValidateCPF("529.982.247-24"))
        assertFalse(CPFUtil.myValidateCPF("111.111.111-11"))
        assertFalse(CPFUtil.myValidateCPF("5299822472"))
    }

    @Test
    fun mapasDeIdsIdaEVolta() {
        listOf("Preta", "Parda", "Branca", "Amarela", "Indígena", "Não soube responder").forEach {
            // Going from label to id and back must return the same label, and the components map
            // must agree with JsonReader's own corPeleParaId.
            assertEquals(it, idParaCorPele(corPeleParaId(it)))
            assertEquals(corPeleParaId(it), JsonReader.corPeleParaId(it))
        }
        listOf("Masculino", "Feminino", "Desconhecido / Não Informado", "Não Binário").forEach { assertEquals(it, idParaTipoGenero(tipoGeneroParaId(it))) }
        listOf("Carteira Assinada", "Autônomo", "Trabalho Informal").forEach { assertEquals(it, idParaTipoTrabalho(tipoTrabalhoParaId(it))) }
        listOf("Nenhuma (Analfabeto)", "Médio Completo. (2° grau)", "Pós-graduado").forEach {
            assertEquals(it, JsonReader.idParaEscolaridade(JsonReader.escolaridadeParaId(it)))
        }
        // Matching is case-sensitive: lowercase preta gives -1.
        assertEquals(-1, corPeleParaId("preta"))
        // A null id gives an empty label, and so does an unknown escolaridade id.
        assertEquals("", idParaTipoTrabalho(null))
        assertEquals("", JsonReader.idParaEscolaridade(-1))
    }

    @Test
    fun formatosDeValorCepEDdd() {
        // formatValor reads the digits as cents: 123456 gives 1.234,56, 5 gives 0,05 and empty
        // gives 0,00. formatCep inserts the hyphen after the fifth of eight digits and leaves
        // shorter input as typed.
        assertEquals("1.234,56", formatValor("123456"))
        assertEquals("0,05", formatValor("5"))
        assertEquals("0,00", formatValor(""))
        assertEquals("70000-123", formatCep("70000123"))
        assertEquals("700", formatCep("700"))
        assertEquals("(61)", formatDDD("61"))
    }
}
