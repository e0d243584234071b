/*
 * Holds legal-case data carried as JSON through kotlinx.serialization; SerialName maps the
 * snake_case keys onto the camelCase properties.
 */
package org.prilelor.project.org.nebula.project.context.dispathContextRequest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so a missing non-null key fails decoding; only fianca and primario
 * take null, and amounts and gramas stay unparsed strings.
 */
@Serializable
data class DadosJuridicosDTO(
    val fianca: Boolean?,
    @SerialName("valor_fianca") val valorFianca: String,
    val primario: Boolean?,
    @SerialName("tipo_droga") val tipoDroga: List<String>,
    val imputacao: String,
    @SerialName("crime_mais_grave") val crimeMaisGrave: String,
    @SerialName("valor_imputacao") val valorImputacao: String,
    @SerialName("local_prisao") val localPrisao: String,
    val gramas: String,
    val substancia: String,
    @SerialName("vara_criminal") val varaCriminal: String,
    @SerialName("vara_responsavel") val varaResponsavel: String
)
