/*
 * Describes one record of structural conditions as a kotlinx.serialization type, mapping each
 * snake_case JSON key to a Kotlin property through @SerialName; it holds data only and has no
 * behavior.
 */
package org.prilelor.project.context.presidio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing any key still decodes. A missing yes/no answer
 * becomes null, which keeps "not answered" apart from false, and missing text fields become empty
 * strings. quantidadePreso is text, not a number.
 */
@Serializable
data class DadosCondicaoEstruturaisDTO(
    @SerialName("quantidade_preso")
    val quantidadePreso: String = "",
    @SerialName("estuda")
    val estuda: Boolean? = null,
    @SerialName("acesso_livro")
    val acessoLivro: Boolean? = null,
    @SerialName("trabalha")
    val trabalha: Boolean? = null,
    @SerialName("contato_externo_tv")
    val contatoExternoTv:Boolean? = null,
    @SerialName("assistencia_religiosa")
    val assistenciaReligiosa: Boolean? = null,
    @SerialName("violencia_policial")
    val violenciaPolicial: Boolean? = null,
    @SerialName("especificar_violencia")
    val especificarViolencia: String = "",
    @SerialName("descricao_violencia")
    val descricaoViolencia: String = "",
    @SerialName("visita")
    val visita: Boolean? = null,
    @SerialName("sol_semana")
    val solSemana: String = "",
    @SerialName("sol_fim_semana")
    val solFimSemana: String = "",
    @SerialName("opcao_visita")
    val opcaoVisita: String = ""
)
