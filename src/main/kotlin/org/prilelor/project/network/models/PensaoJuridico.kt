/*
 * Holds a flat set of values as a kotlinx-serializable data class. Text properties default to
 * empty strings, and the ID and Boolean properties are nullable and default to null.
 */
package org.prilelor.project.network.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when any field is missing from the input and
 * fills it with the empty string or null.
 */
@Serializable
data class PensaoJuridico(

    var localProcesso: String = "",
    var dataPreso: String = "",
    var tempoPrisao: String = "",
    var outro: String = "",
    var valorDivida: String = "",
    var tipoTrabalho: String = "",
    var tipoTrabalhoID: Int? = null,
    var profissoes: String = "",
    var profissaoID: Int? = null,
    var classificado: Boolean? = null,
    var primeiraImpressao: Boolean? = null,
    var quantidadePreso: String = "",
    var possibilidadeAcordo: Boolean? = null,
    var corPele: String = "",
    var corPeleId: Int? = null,
    var representacaoProcessual: String = ""
)
