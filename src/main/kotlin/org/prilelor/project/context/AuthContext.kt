/*
 * Holds the logged-in user and token as Compose state in a ViewModel, so UI that reads them
 * recomposes when login sets them or logout clears them. login gets a raw string from ApiService,
 * rejects error text, decodes the rest as LoginResponse, then stores user and token together.
 */
package org.prilelor.project.context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import kotlinx.serialization.json.Json
import org.prilelor.project.network.ApiService
import org.prilelor.project.network.models.LoginResponse

class AuthContext : ViewModel() {
    var user by mutableStateOf<LoginResponse?>(null)
        private set

    var token by mutableStateOf<String?>(null)
        private set

    suspend fun login(username: String, password: String) {
        try {
            val response = ApiService.login(username, password)

            // The service returns an error message instead of JSON when the login fails
            if (response.startsWith("Erro") || response.startsWith("Falha")) {
                println("Login failed: $response")
                return
            }

            // A malformed body throws here and is caught below, so user and token keep their
            // previous values.
            val res = Json.decodeFromString(LoginResponse.serializer(), response)

            user = res

            token = res.token
            println("Login successful: ${user?.nome}")
            println("user: ${user}")

        } catch (e: Exception) {
            println("Login failed: ${e.message}")
        }
    }




    fun logout() {
        user = null
        token = null
        println("User logged out")
    }
}
