/*
 * Tests how saved forms are sent to the stub server through DispathContext. Each test writes a
 * form file with a chosen status through salvar. It then either lets the first pass after login
 * pick the file up or calls enviarFormulario directly. The checks cover three places: what reached
 * StubServidor.recebidos, the status written back to the file, and the lines in
 * arquivos_enviados.txt. The connection is switched by writing isConnected.value directly. The
 * last two tests check defensores_solar.json: a login refreshes it, and a refused token leaves it
 * absent.
 */
package org.prilelor.project

import java.io.File
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.prilelor.project.network.ApiService
import org.prilelor.project.org.nebula.project.context.dispathContext.DispathContext
import org.prilelor.project.org.nebula.project.context.dispathContextRequest.FinalFlagranteJson
import org.prilelor.project.org.nebula.project.context.dispathContextRequest.toFlagranteJsonDto
import org.prilelor.project.org.nebula.project.shared.DefensoresRepository
import org.prilelor.project.shared.JsonReader

class EnvioTest {
    private val enviados get() = File(nebula, "arquivos_enviados.txt")
    private fun linhasEnviadas() = if (enviados.exists()) enviados.readLines() else emptyList()

    // Um DispathContext descartado por outro teste fecha o client do ApiService (onCleared)
    @Before
    fun preparar() { StubServidor.garantir(); limparNebula(); ApiService.reset() }

    // Um DispathContext depois do login, com as duas primeiras verificações de conexão já feitas
    // (a segunda vem antes da gravação dos defensores) e a primeira passada de envio já iniciada
    private fun dispatch(): DispathContext = DispathContext(authLogado()).also { d ->
        esperar { d.isConnected.value && File(nebula, "defensores_solar.json").exists() }
    }

    /**
     * Writes status and formulario into the route's dados_solar section before saving, so the file
     * on disk carries the status under test. Any route other than flagrante or presidio falls
     * through to pensao. The returned file name is the one the sent log records after the route
     * prefix.
     */
    private fun salvar(dados: org.prilelor.project.network.models.DadosCompletos, rota: String, status: String): File {
        val solar = when (rota) { "flagrante" -> dados.flagranteSolar.dados; "presidio" -> dados.presidioSolar.dados; else -> dados.pensaoSolar.dados }
        solar.status = status
        solar.formulario = rota
        salvarNoJsonReader(dados, rota)
        return arquivoDoFormulario(rota, solar.nomeDefendido, solar.numeroProcesso)
    }

    // Um formulário completo deixado por uma execução anterior sai na primeira passada depois do
    // login, sem abrir formulário; uma nova execução não o envia outra vez
    @Test
    fun formularioCompletoEEnviadoUmaVezERegistrado() {
        // The form is saved before the DispathContext exists, so only the first pass after login
        // can send it.
        val arquivo = salvar(flagranteCompleto(processo = "E-100"), "flagrante", "Completo")
        DispathContext(authLogado())
        // The test waits on the log line because it is the only signal that the pass has finished
        // with this form. The checks that follow look at the server copy, the local copy under
        // teste/ and the status, which stays Completo.
        esperar { linhasEnviadas().isNotEmpty() }
        assertTrue(File(StubServidor.recebidos, "flagrante/E-100.json").exists())
        assertTrue(File(nebula, "teste/flagrante/E-100.json").readText().contains("\"numero_processo\": \"E-100\""))
        assertEquals("Completo", JsonReader.loadJson("flagrante/${arquivo.name}").flagranteSolar.dados.status)
        // Deleting the server copy lets the second run prove it sent nothing: a resend would
        // create this file again.
        File(StubServidor.recebidos, "flagrante/E-100.json").delete()
        dispatch()
        // No event marks a pass that ends without sending, so absence can only be asserted after a
        // fixed 1.5 second wait.
        Thread.sleep(1500)
        assertFalse(File(StubServidor.recebidos, "flagrante/E-100.json").exists())
        // There is still exactly one line, so the second pass neither resent the form nor logged
        // it again.
        assertEquals(listOf("flagrante/${arquivo.name}"), linhasEnviadas())
    }

    @Test
    fun formularioIncompletoNaoEEnviado() = runBlocking {
        val d = dispatch()
        // Saving after dispatch() keeps this form out of the automatic pass, so only the direct
        // calls below act on it.
        val arquivo = salvar(presidioCompleto(processo = "E-200"), "presidio", "Incompleto")
        d.enviarFormulario(JsonReader.loadJson("presidio/${arquivo.name}"), arquivo, "presidio")
        assertFalse(File(StubServidor.recebidos, "presidio/E-200.json").exists())
        // Um que aguardava conexão mas não passa mais na validação volta a Incompleto e não sai
        val semMae = flagranteCompleto(processo = "E-201").also { it.flagranteSolar.dados.nomeMae = "" }
        val aguardando = salvar(semMae, "flagrante", "Aguardando Conexão")
        d.enviarFormulario(JsonReader.loadJson("flagrante/${aguardando.name}"), aguardando, "flagrante")
        assertEquals("Incompleto", JsonReader.loadJson("flagrante/${aguardando.name}").flagranteSolar.dados.status)
        assertFalse(File(StubServidor.recebidos, "flagrante/E-201.json").exists())
        // Neither the Incompleto form nor the demoted one reaches the log.
        assertTrue(linhasEnviadas().isEmpty())
    }

    @Test
    fun processoJaCadastradoContaComoEnviado() = runBlocking {
        // Posting the same process number first means the server already holds E-300 when the app
        // sends it.
        ApiService.post_formulario(flagranteCompleto(processo = "E-300").toFlagranteJsonDto(), "flagrante", FinalFlagranteJson.serializer())
        val d = dispatch()
        val arquivo = salvar(flagranteCompleto(processo = "E-300"), "flagrante", "Completo")
        d.enviarFormulario(JsonReader.loadJson("flagrante/${arquivo.name}"), arquivo, "flagrante")
        // The already-registered answer is logged exactly like a successful send.
        assertEquals(listOf("flagrante/${arquivo.name}"), linhasEnviadas())
    }

    @Test
    fun semConexaoOCompletoAguardaESaiQuandoVolta() = runBlocking {
        val d = dispatch()
        val arquivo = salvar(pensaoCompleta(processo = "E-400"), "pensao", "Completo")
        // Writing the flag directly simulates a lost connection without touching the server.
        d.isConnected.value = false
        d.enviarFormulario(JsonReader.loadJson("pensao/${arquivo.name}"), arquivo, "pensao")
        // While offline, a Completo form is rewritten as Aguardando Conexão instead of being sent
        // or logged.
        assertEquals("Aguardando Conexão", JsonReader.loadJson("pensao/${arquivo.name}").pensaoSolar.dados.status)
        assertFalse(File(StubServidor.recebidos, "pensao/E-400.json").exists())
        assertTrue(linhasEnviadas().isEmpty())
        d.isConnected.value = true
        // The file is read again, so this call sees Aguardando Conexão. With the connection back,
        // it sends the form and the status returns to Completo.
        d.enviarFormulario(JsonReader.loadJson("pensao/${arquivo.name}"), arquivo, "pensao")
        assertTrue(File(StubServidor.recebidos, "pensao/E-400.json").exists())
        assertEquals("Completo", JsonReader.loadJson("pensao/${arquivo.name}").pensaoSolar.dados.status)
    }

    @Test
    fun defensoresSaoAtualizadosDepoisDoLogin() {
        dispatch()
        val arquivo = File(nebula, "defensores_solar.json")
        esperar { arquivo.exists() }
        val texto = arquivo.readText()
        // The text is matched literally, so the assertion depends on the compact count formatting
        // of the refreshed file.
        assertTrue(texto.contains("\"count\":10"))
        assertTrue(texto.contains("Paulo Sérgio Barros"))
        // A busca do defensor usa a lista atualizada, que tem quem não está na lista de fábrica
        assertEquals(110, runBlocking { DefensoresRepository.buscarIdDefensor("Paulo Sérgio Barros") }?.id)
    }

    @Test
    fun solarRecusaTokenInvalido() = runBlocking {
        // updateJsonDefensor reports failure through a returned string that starts with Erro
        // rather than by throwing. On that path it writes no file.
        assertTrue(DefensoresRepository.updateJsonDefensor("token-falso").startsWith("Erro"))
        assertFalse(File(nebula, "defensores_solar.json").exists())
    }
}
