/*
 * Carries one record of case data as an immutable value that kotlinx.serialization maps to and
 * from snake_case JSON keys through its SerialName annotations.
 */
package org.prilelor.project.context.pensao

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, decoding fails when any of localProcesso, dataPreso, classificado,
 * primeiraImpressao or possibilidadeAcordo is absent, because none has a default; the Booleans may
 * be null but must still be present. Missing text fields decode as empty strings, and missing id
 * fields as null.
 */
@Serializable
data class DadosJuridicosDTO(
    @SerialName("local_processo")
    val localProcesso: String,
    @SerialName("data_preso") val dataPreso: String,
    @SerialName("tempo_prisao") val tempoPrisao: String = "",
    @SerialName("outro") val outro: String = "",
    @SerialName("valor_divida") val valorDivida: String = "",
    @SerialName("classificado") val classificado: Boolean?,
    @SerialName("primeira_impressao") val primeiraImpressao: Boolean?,
    @SerialName("quantidade_preso") val quantidadePreso: String = "",
    @SerialName("tipo_trabalho") val tipoTrabalho: String = "",
    @SerialName("tipo_trabalho_id") val tipoTrabalhoId: Int? = null,
    @SerialName("profissoes") val profissoes: String = "",
    @SerialName("possibilidade_acordo") val possibilidadeAcordo: Boolean?,
    @SerialName("cor_pele") val corPele: String = "",
    @SerialName("cor_pele_id") val corPeleId: Int? = null,
    @SerialName("representacao_processual") val representacaoProcessual: String = "",
)
