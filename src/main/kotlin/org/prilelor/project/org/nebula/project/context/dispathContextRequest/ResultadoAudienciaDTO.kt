/*
 * Holds a hearing outcome as a kotlinx-serializable record whose properties map to snake_case JSON
 * keys.
 */
package org.prilelor.project.org.nebula.project.context.dispathContextRequest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only valorFianca has a default, so only valor_pago may be absent when decoding; it then falls
 * back to the text "0.0".
 */
@Serializable
data class ResultadoAudienciaDTO(
    @SerialName("sala_selecionada")
    val salaSelecionada: String,
    @SerialName("resultado_audiencia")
    val resultadoAudiencia: String,
    @SerialName("encaminhamento_psico")
    val encaminhamentoPsicossocial: String,
    @SerialName("outro_resultado_audiencia")
    val outro: String,
    @SerialName("pagou_fianca")
    val fianca: Boolean?,
    @SerialName("valor_pago")
    val valorFianca: String = "0.0"
)
