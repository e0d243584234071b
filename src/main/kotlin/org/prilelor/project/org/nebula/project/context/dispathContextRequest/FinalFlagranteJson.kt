package org.prilelor.project.org.nebula.project.context.dispathContextRequest

import kotlinx.serialization.Serializable

/**
 * Envolve o payload sob a chave "flagrante".
 */
@Serializable
data class FinalFlagranteJson(
    val flagrante: FlagranteDTO
)
