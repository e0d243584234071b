package org.prilelor.project.context.presidio

import kotlinx.serialization.Serializable

/**
 * Envolve o payload sob a chave "presidio".
 */
@Serializable
data class FinalPresidioJson(
    val presidio: PresidioDTO
)
