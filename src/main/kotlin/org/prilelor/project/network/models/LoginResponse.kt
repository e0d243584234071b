/*
 * Carries a login reply's message, token and user details, decoded by kotlinx.serialization.
 */
package org.prilelor.project.network.models

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any is missing.
 */
@Serializable
data class LoginResponse(
    val message: String,
    val token: String,
    val nome: String,
    val username: String,
    val email: String
)
