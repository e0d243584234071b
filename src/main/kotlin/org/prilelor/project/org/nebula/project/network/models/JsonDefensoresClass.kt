/*
 * Holds one record decoded from JSON, with two snake_case keys mapped onto camelCase properties.
 */
package org.prilelor.project.org.nebula.project.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any non-nullable field is missing from the input.
 */
@Serializable
data class JsonDefensoresClass(
    val id: Int,
    val nome: String,
    val cpf: String,
    val servidor: Int,
    val usuario: Int,
    val supervisor: Int?,
    val atuacoes: String?,
    @SerialName("data_expiracao_credenciais_mni")
    val dataExpiracaoCredenciaisMni: String?,
    @SerialName("credenciais_expiradas")
    val credenciaisExpiradas: Boolean,
    val ativo: Boolean
)
