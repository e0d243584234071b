/*
 * Holds plain text, numeric ID, yes/no and list fields as a mutable data class that
 * kotlinx.serialization can encode and decode.
 */
package org.prilelor.project.network.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input lacking any key still decodes: text falls back to empty,
 * IDs and alfabetizado to null.
 */
@Serializable
data class PresidioComplementar(
    var unidadePrisional: String = "",
    var genero: String = "",
    var generoID: Int? = null,
    var escolaridade: String = "",
    var escolaridadeID: Int? = null,
    var alfabetizado: Boolean? = null,
    var corPele: String = "",
    var corPeleID: Int? = null,
    var outro: String = "",
    var vulnerabilidade: List<String> = listOf()
)
