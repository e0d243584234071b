/*
 * Wraps one free-text value, serialized under the JSON key consideracoes.
 */
package org.prilelor.project.org.nebula.project.context.dispathContextRequest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VersaoDefendidoProvasDTO(
    @SerialName("consideracoes")
    val consideracoes: String
)
