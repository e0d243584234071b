/*
 * Test helpers that start a local Python stub server once per JVM, clear the user's .nebula
 * folder, poll for a condition and log in against the stub. They also build filled DadosCompletos
 * fixtures for the flagrante, presidio and pensao routes and save them through
 * JsonReader.updateJson. authLogado must start the stub before it logs in. A fixture saved through
 * salvarNoJsonReader is written after updateJson has converted it, so its dates are read back in
 * ISO form.
 */
package org.prilelor.project

import java.io.File
import java.io.IOException
import java.net.Socket
import kotlinx.coroutines.runBlocking
import org.prilelor.project.context.AuthContext

/**
 * Sobe stubs/servidor.py uma vez por JVM na porta que o pom aponta (NEBULA_*), com os recebidos em
 * target/recebidos.
 */
object StubServidor {
    const val PORTA = 18765
    val recebidos = File("target/recebidos")
    /**
     * Holds the running stub. It stays null until the first garantir call and is shared by every
     * caller.
     */
    private var processo: Process? = null

    /**
     * Synchronized, so two test threads cannot both find no live process and start two stubs.
     */
    @Synchronized
    fun garantir() {
        // A stub that has exited is started again, and the received files are wiped again before
        // it starts.
        if (processo?.isAlive == true) return
        recebidos.deleteRecursively()
        processo = ProcessBuilder("python3", "stubs/servidor.py", "--porta", "$PORTA", "--recebidos", recebidos.path)
            .redirectErrorStream(true).redirectOutput(File("target/stub.log")).start()
        // Each start adds another hook, and each hook destroys whatever processo holds when the
        // JVM exits.
        Runtime.getRuntime().addShutdownHook(Thread { processo?.destroy() })
        // Tries up to 100 connections 100 ms apart, about 10 s. The return inside repeat leaves
        // garantir as soon as one connection succeeds.
        repeat(100) {
            try { Socket("127.0.0.1", PORTA).close(); return } catch (e: IOException) { Thread.sleep(100) }
        }
        // Throws IllegalStateException when no connection succeeded. The started process is not
        // destroyed here.
        error("o stub não subiu na porta $PORTA")
    }
}

/**
 * A getter, so each use builds the File from the current user.home. JsonReader stores its files
 * under .nebula/formulario.
 */
val nebula: File get() = File(System.getProperty("user.home"), ".nebula")

fun limparNebula() { nebula.deleteRecursively() }

// Espera a condição por até segundos, conferindo a cada 100 ms
fun esperar(segundos: Int = 10, condicao: () -> Boolean) {
    // Example: the default of 10 seconds gives a deadline 10000 ms after the call.
    val fim = System.currentTimeMillis() + segundos * 1000
    while (!condicao()) {
        // The condition is tested before the deadline, so a condition that becomes true on the
        // last pass still succeeds.
        check(System.currentTimeMillis() < fim) { "a condição não se cumpriu em $segundos s" }
        Thread.sleep(100)
    }
}

/**
 * runBlocking holds the test thread until the suspending login has finished.
 */
fun authLogado(): AuthContext = AuthContext().also {
    StubServidor.garantir()
    runBlocking { it.login("servidor", "nebula123") }
}

/**
 * Dates are in DD/MM/YYYY form, so updateJson rewrites them. For example, "19/07/2004" is stored
 * as "2004-07-19".
 */
private fun solarCompleto(processo: String, nome: String) = org.prilelor.project.network.models.DadosSolar(
    numeroProcesso = processo, servidorResponsavel = "servidor", nomeDefendido = nome,
    dataNascimento = "19/07/2004", dataEntrevista = "02/03/2026", dataEntrevistaFormatada = "02/03/2026",
    cpf = "52998224725", nomeMae = "Joana", cep = "70000123", residencia = "Própria", telefone = "999998888",
    ddd = "61", defensor = "Ana Beatriz Rocha", defensorID = "101", estado = "DF", bairro = "Centro",
    logradouro = "Rua A", tipo = "Urbano"
)

/**
 * "Parda" is a label that corPeleParaId knows, so it comes back unchanged after updateJson
 * converts it.
 */
fun flagranteCompleto(processo: String = "0001", nome: String = "Maria da Silva") =
    org.prilelor.project.network.models.DadosCompletos(
        flagranteSolar = unnamed.FlagranteSolar(solarCompleto(processo, nome)),
        flagranteJuridico = unnamed.FlagranteJuridicos(fianca = false, primario = true, imputacao = "Art. 155", localPrisao = "Via pública", varaResponsavel = "1ª Vara"),
        flagranteSocial = unnamed.FlagranteSocial(sexo = true, alfabetizado = true, estadoCivil = "Solteiro(a)", corPele = "Parda", escolaridade = "Superior Completo."),
        flagrantePrisao = unnamed.FlagrantePrisao(violenciaPolicial = false, comida = true),
        flagranteResultadoAudiencia = unnamed.FlagranteResultadoAudiencia(salaSelecionada = "Sala 1", resultadoAudiencia = "Liberdade provisória", encaminhamentoPsico = "Não", fianca = false)
    )

fun presidioCompleto(processo: String = "0002", nome: String = "José Souza") =
    org.prilelor.project.network.models.DadosCompletos(
        presidioSolar = org.prilelor.project.network.models.PresidioSolar(solarCompleto(processo, nome)),
        presidioComplementar = org.prilelor.project.network.models.PresidioComplementar(unidadePrisional = "CDP", escolaridade = "Pós-graduado", alfabetizado = true, corPele = "Preta"),
        presidioPessoais = org.prilelor.project.network.models.PresidioPessoais(provedor = true, quantidadeDeFilhos = "2", mesesPresos = "5", primario = "Primário"),
        presidioCodicoesEstruturaisPrisao = org.prilelor.project.network.models.PresidioCodicoesEstruturaisPrisao(
            quantidadeDePreso = "8", estuda = false, acessoLivro = true, trabalha = false, contatoExternoTv = true,
            assistenciaReligiosa = true, violenciaPolicial = false, visita = false, solSemana = "2h", solFimdeSemana = "1h"
        ),
        presidioNecessidadesBasicas = org.prilelor.project.network.models.PresidioNecessidadesBasicas(
            problemasVisita = "Nenhum problema", problemasHigiene = "Nenhum problema", problemasAlimentacao = "Nenhum problema",
            problemasAgua = "Nenhum problema", problemasMedico = "Nenhum problema"
        )
    )

/**
 * updateJson also converts dataPreso here, so "01/02/2026" is stored as "2026-02-01".
 */
fun pensaoCompleta(processo: String = "0003", nome: String = "Pedro Lima") =
    org.prilelor.project.network.models.DadosCompletos(
        pensaoSolar = org.prilelor.project.network.models.PensaoSolar(solarCompleto(processo, nome)),
        pensaoJuridico = org.prilelor.project.network.models.PensaoJuridico(
            localProcesso = "Brasília", dataPreso = "01/02/2026", tempoPrisao = "30 dias", valorDivida = "150000",
            classificado = false, primeiraImpressao = true, quantidadePreso = "1", possibilidadeAcordo = true,
            corPele = "Branca", representacaoProcessual = "Defensoria"
        ),
        pensaoCondicaoCela = org.prilelor.project.network.models.PensaoCondicaoCela("Cela individual", "Nenhum", "Nenhum", "Nenhum", "Nenhum")
    )

// Arquivo que o JsonReader grava para o formulário: <rota>/<nome normalizado>_<processo>.json
fun arquivoDoFormulario(rota: String, nome: String, processo: String) =
    File(nebula, "formulario/$rota/${org.prilelor.project.shared.JsonReader.normalizarNomeArquivo(nome)}_$processo.json")

/**
 * Encodes the fixture as JSON text for updateJson. updateJson parses it, adds a UUID when the
 * route's uuid is blank, converts the dates and writes the route file, then returns the stored
 * data.
 */
fun salvarNoJsonReader(dados: org.prilelor.project.network.models.DadosCompletos, rota: String) =
    org.prilelor.project.shared.JsonReader.updateJson(
        kotlinx.serialization.json.Json.encodeToString(org.prilelor.project.network.models.DadosCompletos.serializer(), dados), rota
    )
