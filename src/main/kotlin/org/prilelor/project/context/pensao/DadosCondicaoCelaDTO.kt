/*
 * Carries the selected cell and four reported problems as text, mapped to snake_case JSON keys.
 */
package org.prilelor.project.context.pensao

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so decoding accepts JSON that omits any of these keys.
 */
@Serializable
data class DadosCondicaoCelaDTO(
    @SerialName("cela_selecionada") val celaSelecionada: String = "",
    @SerialName("problema_conduta_policial") val problemaCondutaPolicial: String = "",
    @SerialName("problema_alimentacao") val problemaAlimentacao: String = "",
    @SerialName("problema_higiene") val problemaHigiene: String = "",
    @SerialName("problema_atendimento_medico") val problemaAtendimentoMedico: String = ""
)
