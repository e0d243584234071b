/*
 * Holds the Presídio personal answers. Text fields start empty, ids and provedor start null until
 * chosen, and situacaoRua starts false.
 */
package org.prilelor.project.network.models

import kotlinx.serialization.Serializable

@Serializable
data class PresidioPessoais(
    var tipoTrabalho: String = "",
    var tipoTrabalhoID: Int? = null,
    var profissoes: String = "",
    var profissaoID: Int? = null,
    var provedor: Boolean? = null,
    var situacaoRua: Boolean = false,
    var rendaMensal: String = "",
    var quantidadeDeFilhos: String = "",
    var mesesPresos: String = "",
    var primario: String = ""
)
