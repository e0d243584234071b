/*
 * Maps a snake_case serialized record of descriptive text fields, optional numeric IDs and a
 * string list onto Kotlin properties.
 */
package org.prilelor.project.context.presidio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, only the three ID fields may be absent and then become null;
 * "alfabetizado" may hold null but its key must appear.
 */
@Serializable
data class DadosComplementaresDTO(
    @SerialName("unidade_prisional")
    val unidadePrisional: String,
    @SerialName("genero")
    val genero: String,
    @SerialName("genero_id")
    val generoID: Int? = null,
    @SerialName("escolaridade")
    val nivelEscolaridade: String,
    @SerialName("alfabetizado")
    val alfabetizado: Boolean?,
    @SerialName("escolaridade_id")
    val escolaridadeID: Int? = null,
    @SerialName("cor_pele")
    val corPele: String,
    @SerialName("cor_pele_id")
    val corpeleID: Int? = null,
    @SerialName("vulnerabilidade")
    val vulnerabilidade: List<String>
)
