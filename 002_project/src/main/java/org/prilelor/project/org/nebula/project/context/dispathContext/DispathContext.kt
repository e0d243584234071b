package org.prilelor.project.org.nebula.project.context.dispathContext

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.prilelor.project.context.AuthContext
import org.prilelor.project.context.pensao.FinalPensaoJson
import org.prilelor.project.context.pensao.toPensaoJsonDto
import org.prilelor.project.context.presidio.FinalPresidioJson
import org.prilelor.project.context.presidio.toPresidioJsonDto
import org.prilelor.project.network.ApiService
import org.prilelor.project.network.models.DadosCompletos
import org.prilelor.project.network.models.DadosSolar
import org.prilelor.project.org.nebula.project.context.dispathContextRequest.FinalFlagranteJson
import org.prilelor.project.org.nebula.project.context.dispathContextRequest.toFlagranteJsonDto
import org.prilelor.project.org.nebula.project.shared.DefensoresRepository
import org.prilelor.project.shared.JsonReader

class DispathContext(authContext: AuthContext) : ViewModel(){
    val isConnected: MutableState<Boolean> = mutableStateOf(false)
    val reloadTrigger: MutableState<Int> = mutableStateOf(0)
    /**
     * Empty when no user is logged in.
     */
    val token_user = authContext.user?.token ?: ""
    private val arquivoControle = File(System.getProperty("user.home"), ".nebula/arquivos_enviados.txt")
    private val folder = File(System.getProperty("user.home"), ".nebula/formulario/")
    val shouldSend: MutableState<Boolean> = mutableStateOf(false)

    init {
        println("🔥 ViewModel INIT")
        periodicCheck()
        jsonDefensorUpdate()
    }

    private fun periodicCheck() {
        viewModelScope.launch {
            while (true) {
                isConnected.value = checkConnection()
                if (isConnected.value && shouldSend.value){
                    println("📤 (Auto) Enviando formulários pendentes...")
                    sendPendingForms()
                    // sendPendingForms only launches a coroutine, so the flag is cleared before
                    // sending finishes.
                    shouldSend.value = false
                }
                delay(20_000)
            }
        }
    }

    // Retries the defensores update every 20s until it succeeds
    private fun jsonDefensorUpdate() {
        viewModelScope.launch {
            while (true) {
                isConnected.value = checkConnection()
                if (isConnected.value) {
                    val resultado = DefensoresRepository.updateJsonDefensor(token_user)
                    // The loop ends after the first result that is not an error; until then it
                    // retries every 20 seconds.
                    if (!resultado.startsWith("Erro") && !resultado.startsWith("Falha")) break
                }
                delay(20_000)
            }
        }
    }

    fun sendPendingForms() {
        viewModelScope.launch {
            val enviados = readEnviados()
            if (!folder.exists() || !folder.isDirectory) return@launch
            folder.walkTopDown()
                .filter { it.isFile && it.extension == "json" }
                .forEach { file ->
                    val relativePath = file.relativeTo(folder).path
                    // Control entries are paths relative to the form folder, so they must match
                    // exactly what saveEnviado wrote.
                    if (enviados.contains(relativePath)) {
                        println("JA ENVIADO $relativePath")
                        return@forEach
                    }
                    val jsonContent = JsonReader.loadJson(relativePath)
                    // The type comes from the parent folder name, e.g. "flagrante/123.json" gives
                    // "flagrante". A file directly in the root folder gets "formulario" and is
                    // skipped by the when below.
                    val tipo = file.parentFile.name.lowercase()
                    enviarFormulario(jsonContent, file, tipo)
                }
        }
    }

    suspend fun enviarFormulario(jsonContent: DadosCompletos, file: File, tipo: String) {
        val dados: DadosSolar = when(tipo){
            "flagrante" -> jsonContent.flagranteSolar.dados
            "presidio" -> jsonContent.presidioSolar.dados
            "pensao" -> jsonContent.pensaoSolar.dados
            else -> return
        }
        if (dados.status == "Incompleto") {
            println("🚫 ${dados.numeroProcesso}: INCOMPLETO")
            return
        }
        // When offline the form is not posted. Its status change is saved back to the same file.
        if (!isConnected.value) {
            println("📡 Sem conexão → aguardando")
            dados.status = "Aguardando Conexão"
            file.writeText(Json.encodeToString(DadosCompletos.serializer(), jsonContent))
            return
        }
        println("📤 Enviando $tipo (${dados.numeroProcesso})...")
        val resultado = when(tipo){
            "flagrante" -> {
                val dto = jsonContent.toFlagranteJsonDto()
                salvarJson(dto, "flagrante", dados.numeroProcesso)
                ApiService.post_formulario(dto, tipo, FinalFlagranteJson.serializer())
            }
            "presidio" -> {
                val dto = jsonContent.toPresidioJsonDto()
                salvarJson(dto, "presidio", dados.numeroProcesso)
                ApiService.post_formulario(dto, tipo, FinalPresidioJson.serializer())
            }
            "pensao" -> {
                val dto = jsonContent.toPensaoJsonDto()
                salvarJson(dto, "pensao", dados.numeroProcesso)
                ApiService.post_formulario(dto, tipo, FinalPensaoJson.serializer())
            }
            else -> "Erro: Tipo inválido"
        }
        // Any result not starting with "Erro" or "Falha" counts as sent. Its relative path is then
        // recorded so later passes skip this file.
        if (!resultado.startsWith("Erro") && !resultado.startsWith("Falha")) {
            val relativePath = file.relativeTo(folder).path
            saveEnviado(relativePath)
            reloadTrigger.value += 1
        } else {
            println("❌ Erro ao enviar ${file.name}: $resultado")
            // The server already has this process number, so the file is marked as sent too;
            // otherwise every pass would post it again.
            if (resultado.contains("Número de processo já cadastrado")){
                val relativePath = file.relativeTo(folder).path
                saveEnviado(relativePath)
                reloadTrigger.value += 1
            }
            else if (resultado.contains("Connection reset") || resultado.contains("Parent job is Completed") || resultado.contains("closed")) {
                ApiService.reset()
            }
        }
    }

    fun checkConnection(): Boolean {
        return try {
            // Any failure, including the 1000 ms connect timeout, reports offline.
            val socket = Socket()
            socket.connect(InetSocketAddress("8.8.8.8", 53), 1000)
            socket.close()
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Closes ApiService when this ViewModel is cleared.
        ApiService.close()
    }

    private fun readEnviados(): Set<String> {
        // Each line is one relative path; a missing file means nothing has been sent yet.
        if (!arquivoControle.exists()) return emptySet()
        return arquivoControle.readLines().toSet()
    }

    private fun saveEnviado(relativePath: String) {
        arquivoControle.parentFile?.mkdirs()
        if (!arquivoControle.exists()) arquivoControle.createNewFile()
        arquivoControle.appendText("$relativePath\n")
    }

    fun salvarJson(dto: Any, tipo: String, numeroProcesso: String) {
        val json = Json { prettyPrint = true }
        val jsonString = when (dto) {
            is FinalFlagranteJson -> json.encodeToString(FinalFlagranteJson.serializer(), dto)
            is FinalPensaoJson -> json.encodeToString(FinalPensaoJson.serializer(), dto)
            is FinalPresidioJson -> json.encodeToString(FinalPresidioJson.serializer(), dto)
            else -> throw IllegalArgumentException("DTO desconhecido: $dto")
        }
        val path = File(System.getProperty("user.home"), ".nebula/teste/$tipo")
        if (!path.exists()) path.mkdirs()
        // A later save for the same process number overwrites this file.
        val arquivo = File(path, "$numeroProcesso.json")
        arquivo.writeText(jsonString)
    }
}
