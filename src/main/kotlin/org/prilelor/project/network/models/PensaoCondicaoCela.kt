/*
 * Holds the Pensão cell-condition answers as serializable text fields, each one empty by default.
 */
package org.prilelor.project.network.models

import kotlinx.serialization.Serializable

@Serializable
data class PensaoCondicaoCela(
    var celaSelecionada: String = "",
    var problemaCondutaPolicial: String = "",
    var problemaAlimentacao: String = "",
    var problemaHigiene: String = "",
    var problemaAtendimentoMedico: String = ""
)
