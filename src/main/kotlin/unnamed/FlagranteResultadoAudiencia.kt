/*
 * Holds a hearing result as string fields plus a nullable fianca flag, serializable with
 * kotlinx.serialization.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when keys are missing; null fianca means
 * unset.
 */
@Serializable
data class FlagranteResultadoAudiencia(
    var salaSelecionada: String = "",
    var resultadoAudiencia: String = "",
    var encaminhamentoPsico: String = "",
    val outro: String = "",
    var fianca: Boolean? = null,
    var valorFianca:String = "",
)
