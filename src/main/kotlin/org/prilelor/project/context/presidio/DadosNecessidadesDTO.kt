/*
 * Carries ten string fields to and from JSON under snake_case keys, one problem field and one
 * matching "especificar" field for each of five topics: visita, higiene, alimentacao, agua and
 * atendimento_medico.
 */
package org.prilelor.project.context.presidio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to "", so a key missing from the input decodes to an empty string. When
 * encoding, a field still equal to "" is left out unless the Json instance enables encodeDefaults.
 */
@Serializable
data class DadosNecessidadesDTO(
    @SerialName("problema_visita")
    val problemasVisita: String = "",
    @SerialName("problema_higiene")
    val problemasHigiene: String = "",
    @SerialName("problema_alimentacao")
    val problemasAlimentacao: String = "",
    @SerialName("problema_agua")
    val problemasAgua: String = "",
    @SerialName("problema_atendimento_medico")
    val problemaAtendimentoMedico: String = "",
    @SerialName("visita_especificar")
    val visitaEspecificar: String = "",
    @SerialName("higiene_especificar")
    val higieneEspecificar: String = "",
    @SerialName("alimentacao_especificar")
    val alimentacaoEspecificar: String = "",
    @SerialName("agua_especificar")
    val aguaEspecificar: String = "",
    @SerialName("atendimento_medico_especificar")
    val atendimentoMedicoEspecificar: String = ""
)
