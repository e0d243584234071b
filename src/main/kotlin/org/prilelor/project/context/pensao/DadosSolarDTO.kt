/*
 * Holds one record decoded from or encoded to JSON with kotlinx.serialization, keeping every value
 * as a String without parsing or checking it. Snake_case keys map to camelCase properties through
 * @SerialName, and properties without the annotation use their own names as keys.
 */
package org.prilelor.project.context.pensao

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, every key except telefone_alternativo must be present. Only
 * area_rural and telefone_alternativo accept null, and a missing or null required key makes
 * decoding throw.
 */
@Serializable
data class DadosSolarDTO(
    @SerialName("numero_processo") val numeroProcesso: String,
    @SerialName("email_servidor") val email: String,
    @SerialName("servidor_responsavel") val servidorResponsavel: String,
    val defensor: String,
    @SerialName("defensor_id") val defensorID: String,
    @SerialName("data_entrevista") val dataEntrevista: String,
    @SerialName("data_entrevista_formatada") val dataEntrevistaFormatada: String,
    val nome: String,
    val cpf: String,
    @SerialName("data_nascimento") val dataNascimento: String,
    @SerialName("data_nascimento_formatada") val dataNascimentoFormatada: String,
    @SerialName("nome_mae") val nomeMae: String,
    val cep: String,
    val residencia: String,
    val telefone: String,
    @SerialName("telefone_alternativo") val telefoneAlternativo: String? = null,
    val ddd: String,
    @SerialName("ddd_alternativo") val dddAlternativo: String,
    @SerialName("endereco_principal") val enderecoPrincipal: String,
    @SerialName("area_rural") val areaRural: String?,
    val tipo: String,
    val estado: String,
    val municipio: String,
    val bairro: String,
    val logradouro: String,
    val complemento: String,
    @SerialName("nome_social") val nomeSocial: String
)
