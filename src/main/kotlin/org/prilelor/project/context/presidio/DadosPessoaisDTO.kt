/*
 * Holds one person's work, income, family and detention data for kotlinx.serialization, mapping
 * each snake_case JSON key to a Kotlin property.
 */
package org.prilelor.project.context.presidio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, only tipo_trabalho_id may be absent from the input, because it alone
 * has a default; provedor may be null but its key must appear, and counts and income stay unparsed
 * strings.
 */
@Serializable
data class DadosPessoaisDTO(

    @SerialName("tipo_trabalho")
    val tipoTrabalho: String,

    @SerialName("tipo_trabalho_id")
    val tipoTrablhoID: Int? = null,

    @SerialName("profissoes")
    val profissoes: String,

    @SerialName("provedor")
    val provedor: Boolean?,

    @SerialName("situacao_rua")
    val situacaoRua: Boolean,

    @SerialName("renda_mensal_mensal")
    val rendaMensal: String,

    @SerialName("quantidade_filhos")
    val quantidaDeFilhos: String,

    @SerialName("meses_preso")
    val mesesPresos: String,

    @SerialName("primario_reicidente")
    val primario: String

)
