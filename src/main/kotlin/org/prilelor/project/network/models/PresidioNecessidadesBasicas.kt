/*
 * Bundles five problem strings with five matching detail strings as a kotlinx-serializable model.
 */
package org.prilelor.project.network.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to an empty string, so decoding accepts missing keys; only the five
 * problem fields are mutable.
 */
@Serializable
data class PresidioNecessidadesBasicas (
    var problemasVisita: String = "",
    var problemasHigiene: String = "",
    var problemasAlimentacao: String = "",
    var problemasAgua: String = "",
    var problemasMedico: String = "",

    val visitaEspecificar: String = "",
    val higieneEspecificar: String = "",
    val alimentacaoEspecificar: String = "",
    val aguaEspecificar: String = "",
    val atendimentoMedicoEspecificar: String = ""
)
