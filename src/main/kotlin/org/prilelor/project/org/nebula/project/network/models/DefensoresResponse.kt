package org.prilelor.project.org.nebula.project.network.models

import kotlinx.serialization.Serializable

/**
 * Uma página da API de defensores do Solar (ou o arquivo que junta todas as páginas).
 */
@Serializable
data class DefensoresResponse(
    val count: Int? = null,
    val next: String? = null,
    val previous: String? = null,
    val results: List<JsonDefensoresClass> = emptyList()
)
