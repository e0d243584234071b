/*
 * Holds the parts of a flagrante record for JSON through kotlinx.serialization, each nested DTO
 * under its own JSON key.
 */
package org.prilelor.project.org.nebula.project.context.dispathContextRequest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys come from SerialName, so renaming properties keeps the wire format. Only the audiencia
 * part is optional; a missing key decodes to null.
 */
@Serializable
data class FlagranteDTO (
    @SerialName("dados_solar")
    val dadosDoSolar: DadosSolarDTO,
    @SerialName("flagrante_juridico")
    val dadosJuridicos: DadosJuridicosDTO,
    @SerialName("flagrante_social")
    val dadosSociais: DadosSociaisDTO,
    @SerialName("flagrante_prisao")
    val dadosDaPrisao: DadosDaPrisaoDTO,
    @SerialName("flagrante_defendido")
    val versaoDefendidoProvas: VersaoDefendidoProvasDTO,
    @SerialName("flagrante_audiencia")
    val resultadoAudiencia: ResultadoAudienciaDTO? = null
)
