package org.prilelor.project.network.models

import kotlinx.serialization.Serializable

/**
 * Corpo do POST /login.
 */
@Serializable
data class LoginRequest(
    val username: String,
    val password: String
)
