/*
 * Holds one serializable record of text fields that default to empty strings and nullable Boolean
 * flags that default to null, so each flag can be true, false or unset.
 */
package org.prilelor.project.network.models

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, kotlinx.serialization treats each key as optional and
 * fills in any missing one with its default.
 */
@Serializable
data class PresidioCodicoesEstruturaisPrisao(
    var quantidadeDePreso : String = "",
    var estuda: Boolean? = null,
    var acessoLivro: Boolean? = null,
    var trabalha: Boolean? = null,
    var contatoExternoTv: Boolean? = null,
    var assistenciaReligiosa: Boolean? = null,
    var violenciaPolicial: Boolean? = null,
    var especificarViolencia: String = "",
    var descricaoViolencia: String = "",
    var visita: Boolean? = null,
    var solSemana: String = "",
    var solFimdeSemana: String = "",
    var opcaoVisita: String = "",

    )
