/*
 * Exercises JsonReader's file handling and conversions under the nebula folder, with limparNebula
 * run before each test. salvarNoJsonReader returns the saved DadosCompletos, so tests check both
 * that result and the file on disk. The cases cover several behaviours: file naming from name and
 * process, ISO dates, a uuid that survives re-saving, and merging one route's sections into an
 * existing file. They also cover refusal of paths outside the folder or unknown routes, and lookup
 * by process number.
 */
package org.prilelor.project

import java.io.FileNotFoundException
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import org.junit.Before
import org.junit.Test
import org.prilelor.project.shared.JsonReader

class JsonReaderTest {
    @Before
    fun preparar() = limparNebula()

    @Test
    fun salvaComNomeEProcessoDatasIsoEUuidQueSeMantem() {
        val salvo = salvarNoJsonReader(flagranteCompleto(), "flagrante")
        val arquivo = arquivoDoFormulario("flagrante", "Maria da Silva", "0001")
        assertTrue(arquivo.exists())
        // The name is lowercased, spaces become underscores and the process number follows: Maria
        // da Silva with 0001 gives maria_da_silva_0001.json.
        assertEquals("maria_da_silva_0001.json", arquivo.name)
        // The returned data already holds its dates in yyyy-MM-dd form.
        assertEquals("2004-07-19", salvo.flagranteSolar.dados.dataNascimento)
        assertEquals("2026-03-02", salvo.flagranteSolar.dados.dataEntrevista)
        val uuid = salvo.flagranteSolar.dados.uuid
        assertTrue(uuid.isNotBlank())
        // Um segundo salvamento dos dados já salvos mantém o uuid e as datas
        val denovo = salvarNoJsonReader(salvo, "flagrante")
        assertEquals(uuid, denovo.flagranteSolar.dados.uuid)
        assertEquals("2004-07-19", denovo.flagranteSolar.dados.dataNascimento)
    }

    @Test
    fun salvarUmaRotaSubstituiSoAsSecoesDelaNoArquivo() {
        salvarNoJsonReader(flagranteCompleto(), "flagrante")
        val arquivo = arquivoDoFormulario("flagrante", "Maria da Silva", "0001")
        // Uma seção de outra rota gravada no mesmo arquivo é mantida
        val comPensao = JsonReader.parseJson(arquivo.readText()).copy(pensaoCondicaoCela = pensaoCompleta().pensaoCondicaoCela)
        arquivo.writeText(kotlinx.serialization.json.Json.encodeToString(org.prilelor.project.network.models.DadosCompletos.serializer(), comPensao))
        val novo = flagranteCompleto().let { it.copy(flagranteJuridico = it.flagranteJuridico.copy(imputacao = "Art. 157")) }
        // Saving the flagrante route replaces only flagrante sections. imputacao changes while the
        // planted pensaoCondicaoCela survives in both the result and the file.
        val salvo = salvarNoJsonReader(novo, "flagrante")
        assertEquals("Art. 157", salvo.flagranteJuridico.imputacao)
        assertEquals("Cela individual", salvo.pensaoCondicaoCela.celaSelecionada)
        assertEquals("Art. 157", JsonReader.loadJson("flagrante/maria_da_silva_0001.json").flagranteJuridico.imputacao)
    }

    @Test
    fun corDePeleDesconhecidaViraVazia() {
        val dados = flagranteCompleto().let { it.copy(flagranteSocial = it.flagranteSocial.copy(corPele = "parda")) }
        // Only exact spellings map to a colour id; lowercase parda is unknown and is stored as an
        // empty string.
        assertEquals("", salvarNoJsonReader(dados, "flagrante").flagranteSocial.corPele)
    }

    @Test
    fun caminhosForaDaPastaERotaInvalidaSaoRecusados() {
        // A process number made of ../ segments would otherwise place the file outside nebula.
        val fora = flagranteCompleto(processo = "../../../fora")
        assertFailsWith<IllegalArgumentException> { salvarNoJsonReader(fora, "flagrante") }
        // Checked on disk as well: no fora.json appears next to the nebula folder.
        assertFalse(java.io.File(nebula, "fora.json").exists())
        // An unknown route is refused with the same exception type.
        assertFailsWith<IllegalArgumentException> { salvarNoJsonReader(flagranteCompleto(), "outra") }
        assertFailsWith<IllegalArgumentException> { JsonReader.loadJson("../defensores_solar.json") }
        assertFailsWith<IllegalArgumentException> { JsonReader.deleteJson("../../x.json") }
    }

    @Test
    fun loadJsonAchaPeloProcessoEFalhaSemArquivo() {
        salvarNoJsonReader(pensaoCompleta(), "pensao")
        // The name asked for is only the process number, yet the saved pensão form is found.
        assertEquals("Pedro Lima", JsonReader.loadJson("pensao/0003.json").pensaoSolar.dados.nomeDefendido)
        // A missing file surfaces as FileNotFoundException, while a blank or null name is refused
        // with IllegalArgumentException instead.
        assertFailsWith<FileNotFoundException> { JsonReader.loadJson("pensao/9999.json") }
        assertFailsWith<IllegalArgumentException> { JsonReader.loadJson(" ") }
        assertFailsWith<IllegalArgumentException> { JsonReader.loadJson(null) }
    }

    @Test
    fun converteDatasParaIso() {
        // Three inputs are accepted: eight bare digits in day-month-year order, a slashed
        // day/month/year date, and a date already in ISO form. An empty string stays empty.
        assertEquals("2004-07-19", JsonReader.converterParaFormatoISO("19072004"))
        assertEquals("2004-07-19", JsonReader.converterParaFormatoISO("19/07/2004"))
        assertEquals("2004-07-19", JsonReader.converterParaFormatoISO("2004-07-19"))
        assertEquals("", JsonReader.converterParaFormatoISO(""))
    }

    @Test
    fun deleteJsonApagaOArquivo() {
        salvarNoJsonReader(presidioCompleto(), "presidio")
        val arquivo = arquivoDoFormulario("presidio", "José Souza", "0002")
        assertTrue(arquivo.exists())
        JsonReader.deleteJson("presidio/${arquivo.name}")
        assertFalse(arquivo.exists())
    }
}
