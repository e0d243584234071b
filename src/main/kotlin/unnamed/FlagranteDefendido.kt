/*
 * Serializable holder for one mutable text field, consideracoes, which starts empty.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class FlagranteDefendido(
    var consideracoes: String = "",
)
