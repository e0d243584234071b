package org.prilelor.project.org.nebula.project.shared

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import dorbenor.composeapp.generated.resources.Res
import org.prilelor.project.network.ApiService
import org.prilelor.project.org.nebula.project.network.models.DefensoresResponse
import org.prilelor.project.org.nebula.project.network.models.JsonDefensoresClass

object DefensoresRepository {

    // Função principal: Lê o JSON e retorna a lista de defensores
    suspend fun loadDefensores(): List<JsonDefensoresClass> {
        // 1. Lê os bytes da lista que updateJsonDefensor grava em ~/.nebula ou, antes da primeira
        //    atualização, do arquivo na pasta resources (compartilhado)
        val atualizado = File(System.getProperty("user.home"), ".nebula/defensores_solar.json")
        val bytes = if (atualizado.exists()) atualizado.readBytes() else Res.readBytes("files/defensores_solar.json")

        // 2. Converte bytes para String
        val jsonString = bytes.decodeToString()

        // 3. Configura o leitor
        val customJson = Json {
            // Fields in the JSON that DefensoresResponse does not declare are skipped instead of
            // failing the decode.
            ignoreUnknownKeys = true
        }

        // 4. Decodifica e entrega só a lista limpa
        val response = customJson.decodeFromString<DefensoresResponse>(jsonString)

        return response.results
    }

    // Busca um defensor específico pelo nome na lista carregada
    // Retorna o objeto ou null se não encontrar
    suspend fun buscarIdDefensor(nome: String): JsonDefensoresClass? {
        // This reads the list again on every call, so it sees the latest updateJsonDefensor.
        val defensores = loadDefensores()

        return defensores.find {
            // The first case-insensitive substring match wins, and an empty name matches the first
            // entry.
            it.nome.contains(nome, ignoreCase = true)
        }
    }

    // Atualiza o Json com a lista de todos os defensores.
    suspend fun updateJsonDefensor(user_token: String): String {
        var totalCount: Int? = null
        var nextUrl: String? = null
        var prevUrl: String? = null

        // Estrutura para guardar todos os defensores reunidos
        val defensoresCompletos = mutableListOf<JsonObject>()

        try {
            val client = ApiService.buildClient()

            // Itera de 99 em 99
            for (offset in 0 until 300 step 99) {
                // 1. Monta a URL com query param
                // NEBULA_SOLAR_URL aponta a API do Solar para outro servidor (por exemplo o de stubs/)
                val solarUrl = System.getenv("NEBULA_SOLAR_URL") ?: "https://novosolar.defensoria.df.gov.br"
                val requestUrl = "$solarUrl/api/v2/defensores/?offset=$offset"

                // 2. Configura a requisição
                val getRequest = HttpRequestBuilder().apply {
                    url(requestUrl) // Vai direto na URL completa
                    headers {
                        append(HttpHeaders.Authorization, "Token $user_token")
                        append(HttpHeaders.Accept, "application/json")
                        append(HttpHeaders.ContentType, "application/json")
                    }
                    method = HttpMethod.Get
                }

                // 3. Executa a requisição (passando o builder, não a url direto)
                val response = HttpStatement(getRequest, client).execute()

                // Tratamento de erro
                if (response.status != HttpStatusCode.OK) {
                    // A non-OK status on any page returns at once, so pages already collected are
                    // dropped and the file is not written.
                    return "Erro: ${response.status}"
                }

                // Pega o corpo da resposta como String
                val responseText = response.bodyAsText()

                // Parse para JsonObject para mexer dinamicamente
                val responseJson = Json.parseToJsonElement(responseText).jsonObject

                // Guarda count, next e previous se ainda não tiver
                if (totalCount == null) {
                    // Only the first page's count, next and previous are kept, so the saved next
                    // and previous are those of the offset-0 page.
                    totalCount = responseJson["count"]?.jsonPrimitive?.intOrNull
                    nextUrl = responseJson["next"]?.jsonPrimitive?.contentOrNull
                    prevUrl = responseJson["previous"]?.jsonPrimitive?.contentOrNull
                }

                // Extrai o array "results" e adiciona à lista consolidada
                val resultsArray = responseJson["results"]?.jsonArray ?: JsonArray(emptyList())
                // An entry in results that is not an object throws here, and the catch turns that
                // into a failure message.
                val objetos = resultsArray.mapNotNull { it.jsonObject }
                defensoresCompletos.addAll(objetos)
            }

            // --- MONTA O JSON FINAL ---
            val finalResponse = buildJsonObject {
                // If count is missing or not an integer, the number of collected entries is used
                // instead.
                put("count", totalCount ?: defensoresCompletos.size)
                put("next", nextUrl)
                put("previous", prevUrl)
                putJsonArray("results") {
                    defensoresCompletos.forEach { add(it) }
                }
            }

            // --- SALVA EM ARQUIVO .NEBULA (Fora do loop!) ---
            val file = File(System.getProperty("user.home"), ".nebula/defensores_solar.json")
            file.parentFile.mkdirs()

            // Escreve o objeto montado, não a resposta original
            file.writeText(finalResponse.toString())

            return "Json de defensores atualizado!"

        } catch (e: Exception) {
            // Every failure, including a file write error, comes back as a returned message rather
            // than an exception, so callers must check the text.
            return "Falha na conexão: ${e.message}"
        }
    }
}
