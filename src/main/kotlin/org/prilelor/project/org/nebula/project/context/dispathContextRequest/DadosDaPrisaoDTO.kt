/*
 * Holds the answers about an arrest, serialized through kotlinx with the snake_case JSON keys set
 * by each SerialName.
 */
package org.prilelor.project.org.nebula.project.context.dispathContextRequest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, decoding fails if the last three-key-free fields lack their key;
 * only the two violence strings fall back to null, and a null agression description is rejected.
 */
@Serializable
data class DadosDaPrisaoDTO(
    @SerialName("sofreu_agressao_policial")
    val violenciaPolicial:Boolean?,

    @SerialName("especificar_violencia")
    val especificarViolencia:String?=null,

    @SerialName("descricao_violencia")
    val descricaoViolencia:String?=null,

    @SerialName("recebeu_alimentacao_agua_delegacia")
    val comida:Boolean?,

    @SerialName("descricao_agressao_falta_fornecimento")
    val descreverAgressaoFaltaFornecimento:String
)
