/*
 * Defines a mutable record of optional yes/no flags, text fields and a string list that
 * kotlinx.serialization can encode and decode.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates missing fields; the two Boolean flags use
 * null to mean unset rather than false.
 */
@Serializable
data class FlagranteJuridicos(

    var fianca: Boolean? = null,
    var valorFianca: String = "",
    var primario: Boolean? = null,
    var tipoDroga: List<String> = emptyList(),
    var imputacao: String = "",
    var crimeMaisGrave: String = "",
    var valorImputacao: String = "",
    var localPrisao: String = "",
    var gramas: String = "",
    var substancia: String = "",
    var varaCriminal: String = "",
    var varaResponsavel: String = "",

    )
