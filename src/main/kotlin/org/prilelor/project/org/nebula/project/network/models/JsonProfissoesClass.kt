/*
 * Serializable profession record, an id and a name, decoded from JSON lists.
 */
package org.prilelor.project.org.nebula.project.network.models

import kotlinx.serialization.Serializable

@Serializable
data class JsonProfissoesClass(
    val id: Int,
    val nome: String
)
