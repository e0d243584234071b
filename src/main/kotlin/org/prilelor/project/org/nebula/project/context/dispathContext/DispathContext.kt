package org.prilelor.project.org.nebula.project.context.dispathContext

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import org.prilelor.project.context.AuthContext
import org.prilelor.project.context.pensao.FinalPensaoJson
import org.prilelor.project.context.pensao.toPensaoJsonDto
import org.prilelor.project.context.presidio.FinalPresidioJson
import org.prilelor.project.context.presidio.toPresidioJsonDto
import org.prilelor.project.network.ApiService
import org.prilelor.project.network.models.DadosCompletos
import org.prilelor.project.org.nebula.project.context.dispathContextRequest.FinalFlagranteJson
import org.prilelor.project.org.nebula.project.context.dispathContextRequest.toFlagranteJsonDto
import org.prilelor.project.org.nebula.project.shared.DefensoresRepository
import org.prilelor.project.org.nebula.project.shared.formIsValidFlagrante
import org.prilelor.project.org.nebula.project.shared.formIsValidPresidio
import org.prilelor.project.org.nebula.project.shared.formIsValidPensao
import org.prilelor.project.shared.JsonReader

class DispathContext(
    authContext: AuthContext
) : ViewModel() {

    // Lista dos caminhos relativos dos formulários já enviados, um por linha
    private val arquivoControle =
        File(System.getProperty("user.home"), ".nebula/arquivos_enviados.txt")

    /**
     * The token is read once at construction. It is an empty string when no user is logged in.
     */
    val token_user = authContext.user?.token ?: ""

    private val folder = File(System.getProperty("user.home"), ".nebula/formulario/")

    val isConnected = mutableStateOf(false)

    val reloadTrigger = mutableStateOf(0)

    // Pedido de envio: ligado ao iniciar (formulários deixados por uma execução anterior) e quando
    // um formulário é concluído, desligado depois de um envio
    val shouldSend = mutableStateOf(true)

    init {
        println("🔥 ViewModel INIT")
        periodicCheck()
        jsonDefensorUpdate()
    }

    private fun periodicCheck() {
        viewModelScope.launch {
            println("✅ Entrou em periodicCheck")

            // This loop runs until viewModelScope is cancelled, checking every 20 s.
            while (true) {
                println("🔁 Verificando conexão...")

                // O teste de conexão bloqueia até 1 s, por isso roda fora da thread da interface
                isConnected.value = withContext(Dispatchers.IO) { checkConnection() }
                // Offline, the pass only marks complete forms "Aguardando Conexão" and the request
                // stays on until a pass runs online.
                if (shouldSend.value) {
                    println("📤 Tentando enviar formulários pendentes...")
                    sendPendingForms()
                    // sendPendingForms only launches a coroutine, so the flag is cleared before
                    // sending finishes; a pass started meanwhile waits for the previous one.
                    if (isConnected.value) shouldSend.value = false
                }

                delay(20000)
            }
        }
    }

    private fun jsonDefensorUpdate() {
        viewModelScope.launch {
            println("✅ Entrou em jsonDefensorUpdate")

            while (true) {
                // Both loops write isConnected, so the value reflects whichever check ran last.
                isConnected.value = withContext(Dispatchers.IO) { checkConnection() }

                if (isConnected.value) {
                    val resultado = DefensoresRepository.updateJsonDefensor(token_user)

                    println("🟢 Resultado do update json: $resultado")

                    // This stops retrying after the first result that is neither an "Erro" nor a
                    // "Falha" reply.
                    if (!resultado.startsWith("Erro") && !resultado.startsWith("Falha")) {
                        break
                    }
                }

                delay(20000)
            }
        }
    }

    // A última passada de envio iniciada
    private var passadaDeEnvio: Job? = null

    fun sendPendingForms() {
        // Each call starts a new coroutine and the caller does not wait for it. The new pass waits
        // for the previous one to finish, so it reads the sent list with what that pass sent.
        val anterior = passadaDeEnvio
        passadaDeEnvio = viewModelScope.launch {
            anterior?.join()

            val enviados = readEnviados()

            if (!folder.exists() || !folder.isDirectory) return@launch

            folder.walkTopDown()
                .filter { it.isFile && it.extension.lowercase()=="json" }
                .forEach { file ->
                    val relativePath = file.relativeTo(folder).path
                    // The sent list is read once at the start of each pass, so a file sent during
                    // this pass is not in it. Entries must match this relative-path form exactly,
                    // or the file is sent again.
                    if (relativePath in enviados){ println("JA ENVIADO ${relativePath}");return@forEach}
                    val jsonContent : DadosCompletos = JsonReader.loadJson(relativePath)
                    // The form type is the name of the file's own parent directory. A file
                    // directly in the folder gets "formulario" and is skipped by the type check.
                    val tipo = file.parentFile.name.lowercase()

                    enviarFormulario(jsonContent,file,tipo)
                }
        }
    }

    suspend fun enviarFormulario(
        jsonContent : DadosCompletos,
        file : File,
        tipo: String
    ){
        val tipoDados = when(tipo){
            "flagrante" -> jsonContent.flagranteSolar.dados
            "presidio" -> jsonContent.presidioSolar.dados
            "pensao" -> jsonContent.pensaoSolar.dados
            else -> {
                println("Tipo não reconhecido: $tipo")
                return
            }
        }

        // "Incompleto" forms are never sent. While offline a complete form is not posted: it is
        // marked "Aguardando Conexão" and that status is saved back to the same file.
        if(tipoDados.status == "Incompleto") {
            println("${tipoDados.numeroProcesso}: FORMULÁRIO ${tipo.uppercase()} AINDA NÃO ESTA COMPLETO!")
            return
        }
        else if (!isConnected.value) {
            println("${tipoDados.numeroProcesso}: FORMULÁRIO ${tipo.uppercase()} COMPLETO, AGUARDANDO CONEXÃO!")
            tipoDados.status = "Aguardando Conexão"
            file.writeText(Json.encodeToString(DadosCompletos.serializer(), jsonContent))
            return
        }

        println("Enviando $tipo...")

        val resultado = when(tipo){
            "flagrante" -> {
                val objetoFinal = jsonContent.toFlagranteJsonDto()
                salvarJson(objetoFinal, "flagrante", numeroProcesso = jsonContent.flagranteSolar.dados.numeroProcesso)
                // The status is recomputed and written back to the source file before the POST, so
                // the file keeps the new status even if the send fails. A form that no longer
                // passes validation stays "Incompleto" and is not sent.
                tipoDados.status = if (formIsValidFlagrante(jsonContent)) {
                    "Completo"
                } else if (!isConnected.value) {
                    "Aguardando Conexão"
                } else {
                    "Incompleto"
                }
                file.writeText(Json.encodeToString(DadosCompletos.serializer(), jsonContent))
                if (tipoDados.status == "Incompleto") return
                ApiService.post_formulario(objetoFinal,tipo, FinalFlagranteJson.serializer())
            }
            "presidio" -> {
                val objetoFinal = jsonContent.toPresidioJsonDto()
                salvarJson(objetoFinal, "presidio", jsonContent.presidioSolar.dados.numeroProcesso)
                jsonContent.presidioSolar.dados.status = if (formIsValidPresidio(jsonContent)) {
                    "Completo"
                } else if (!isConnected.value) {
                    "Aguardando Conexão"
                } else {
                    "Incompleto"
                }
                file.writeText(Json.encodeToString(DadosCompletos.serializer(), jsonContent))
                if (tipoDados.status == "Incompleto") return
                ApiService.post_formulario(objetoFinal,tipo, FinalPresidioJson.serializer())
            }
            "pensao" -> {
                val objetoFinal = jsonContent.toPensaoJsonDto()
                salvarJson(objetoFinal, "pensao", jsonContent.pensaoSolar.dados.numeroProcesso)
                jsonContent.pensaoSolar.dados.status = if (formIsValidPensao(jsonContent)) {
                    "Completo"
                } else if (!isConnected.value) {
                    "Aguardando Conexão"
                } else {
                    "Incompleto"
                }
                file.writeText(Json.encodeToString(DadosCompletos.serializer(), jsonContent))
                if (tipoDados.status == "Incompleto") return
                ApiService.post_formulario(objetoFinal,tipo, FinalPensaoJson.serializer())
            }
            else -> "Erro: Tipo não reconhecido"
        }
        // Any result not starting with "Erro" or "Falha" counts as success. Only success or a
        // duplicate-process reply records the file as sent. Any other failure leaves it to be
        // retried on the next pass.
        if (!resultado.startsWith("Erro") && !resultado.startsWith("Falha")) {

            val relativePath = file.relativeTo(folder).path
            saveEnviado(relativePath)
            // Incrementing the counter tells observers to reload the list.
            reloadTrigger.value++
        } else {
            println("Erro ao enviar o arquivo ${file.name}: $resultado")

            // The server already has this process number, so the file is recorded as sent to stop
            // endless retries.
            if (resultado.contains("Número de processo já cadastrado")) {
                println("Processo já cadastrado, marcando como enviado para não tentar mais: ${file.name}")
                val relativePath = file.relativeTo(folder).path
                saveEnviado(relativePath)
                reloadTrigger.value++
            }
            else if (resultado.contains("Connection reset") || resultado.contains("Parent job is Completed") || resultado.contains("closed")) {
                println("Reiniciando ApiService...")
                ApiService.reset()
            }
        }
    }

    // Testa a conexão abrindo um socket para o DNS público na porta 53; NEBULA_CONEXAO
    // ("host:porta") aponta o teste para outro endereço
    fun checkConnection(): Boolean {
        return try{
            val socket = Socket()
            val (host, porta) = (System.getenv("NEBULA_CONEXAO") ?: "8.8.8.8:53").split(":")
            // The timeout is 1000 ms. Any exception, including a timeout, counts as offline.
            socket.connect(InetSocketAddress(host, porta.toInt()), 1000)
            socket.close()
            true
        } catch (e:Exception){
            false
        }
    }

    private fun readEnviados(): Set<String> {
        if (!arquivoControle.exists()) return emptySet()
        // There is one relative path per line. Duplicate lines collapse in the set.
        return arquivoControle.readLines().toSet()
    }

    private fun saveEnviado(relativePath: String){
        val parent = arquivoControle.parentFile
        parent?.mkdirs()

        if (!arquivoControle.exists()){

            arquivoControle.createNewFile()
        }

        arquivoControle.appendText("$relativePath\n")
    }

    fun salvarJson(dto : Any, tipo: String, numeroProcesso: String){
        val json = Json {prettyPrint = true}

        val jsonString = when(dto){
            is FinalFlagranteJson -> json.encodeToString(FinalFlagranteJson.serializer(), dto)
            is FinalPensaoJson -> json.encodeToString(FinalPensaoJson.serializer(), dto)
            is FinalPresidioJson -> json.encodeToString(FinalPresidioJson.serializer(), dto)
            else -> throw IllegalArgumentException("DTO desconhecido: $dto")
        }

        // This writes a pretty-printed copy to .nebula/teste/<tipo>/<numeroProcesso>.json. A later
        // save for the same process number overwrites it.
        val directory = File(System.getProperty("user.home"), ".nebula/teste/$tipo")
        if (!directory.exists()) directory.mkdirs()

        val solarFile = File(directory, "$numeroProcesso.json")
        solarFile.writeText(jsonString)
    }

    override fun onCleared() {
        super.onCleared()
        // ApiService is closed when this ViewModel is cleared.
        ApiService.close()
    }
}
