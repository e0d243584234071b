/*
 * Wraps one shared Ktor CIO client in a singleton so that every request gets JSON content
 * negotiation. login and post_formulario both send JSON POSTs and return the response text or a
 * message string, never throwing. close and reset act on the same mutable client, so after close,
 * reset must run before any further request.
 */
package org.prilelor.project.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.prilelor.project.API_URL
import org.prilelor.project.network.models.LoginRequest

object ApiService {

    /**
     * This is a var so that reset can swap in a fresh client.
     */
    private var client = buildClient()

    fun buildClient() = HttpClient(CIO) {
        install(ContentNegotiation) {
            json(Json {
                // Default-valued properties are left out of encoded bodies, and unknown response
                // fields are ignored.
                encodeDefaults = false
                ignoreUnknownKeys = true
            })
        }
    }

    /**
     * Fecha o client atual.
     */
    fun close() {
        client.close()
    }

    /**
     * Fecha o client atual e cria um novo.
     */
    fun reset() {
        client.close()
        client = buildClient()
    }

    suspend fun login(username: String, password: String): String {
        // Any exception turns into a message string, so callers must inspect the text to tell
        // success from failure.
        return try {
            val response = client.post("$API_URL/login") {
                contentType(ContentType.Application.Json)
                setBody(
                    LoginRequest(
                        username,
                        password
                    )
                )
            }
            when (response.status) {
                // A 201 resends the same credentials and returns that call's result, so each
                // further 201 triggers yet another request.
                HttpStatusCode.Created -> login(username, password)
                HttpStatusCode.OK -> response.bodyAsText()
                else -> "Erro: ${response.status}"
            }
        } catch (e: Exception) {
            "Falha na conexão: ${e.message}"
        }
    }

    suspend fun <T> post_formulario(json: T, formulario: String, serializer: KSerializer<T>): String {
        return try {
            // Encoded with the default Json instance, then sent as a ready string.
            val jsonString = Json.encodeToString(serializer, json)
            // For example, formulario "aluno" posts to "$API_URL/aluno/cadastrar".
            val response = client.post("$API_URL/$formulario/cadastrar") {
                contentType(ContentType.Application.Json)
                setBody(jsonString)
            }
            val responseBody = response.bodyAsText()

            when (response.status) {
                // Only 200 counts as success here, so a 201 yields an error string.
                HttpStatusCode.OK -> responseBody
                else -> "Erro ${response.status.value}: $responseBody"
            }
        } catch (e: Exception) {
            "Falha na conexão: ${e.message}"
        }
    }
}
