/*
 * Describes one record read from or written to JSON with kotlinx.serialization. Each property is
 * bound by @SerialName to a snake_case key, and every value, dates and their formatted copies
 * included, stays a plain String, so nothing is parsed or checked here.
 */
package org.prilelor.project.org.nebula.project.context.dispathContextRequest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, only telefone_alternativo may be left out, because its default is
 * null. area_rural may be null but its key must be present. Every other key must be present and
 * non-null, or decoding throws a SerializationException.
 */
@Serializable
data class DadosSolarDTO(
    @SerialName("numero_processo")
    val numeroProcesso: String,

    @SerialName("email_servidor")
    val email: String,

    @SerialName("servidor_responsavel")
    val servidorResponsavel: String,

    @SerialName("defensor")
    val defensor: String,

    @SerialName("defensor_id")
    val defensorID: String,

    @SerialName("data_entrevista")
    val dataEntrevista: String,

    @SerialName("data_entrevista_formatada")
    val dataEntrevistaFormatada: String,

    @SerialName("nome")
    val nome: String,

    @SerialName("cpf")
    val cpf: String,

    @SerialName("data_nascimento")
    val dataNascimento: String,

    @SerialName("data_nascimento_formatada")
    val dataNascimentoFormatada: String,

    @SerialName("nome_mae")
    val nomeMae: String,

    @SerialName("cep")
    val cep: String,

    @SerialName("residencia")
    val residencia: String,

    @SerialName("telefone")
    val telefone: String,

    @SerialName("ddd")
    val ddd: String,

    @SerialName("ddd_alternativo")
    val dddAlternativo: String,

    @SerialName("telefone_alternativo")
    val telefoneAlternativo: String? = null, // Pode ser nulo no JSON

    @SerialName("endereco_principal")
    val enderecoPrincipal: String,

    @SerialName("estado")
    val estado: String,

    @SerialName("municipio")
    val municipio: String,

    @SerialName("logradouro")
    val logradouro: String,

    @SerialName("complemento")
    val complemento: String,

    @SerialName("area_rural")
    val areaRural: String?,

    @SerialName("tipo")
    val tipo: String,

    @SerialName("bairro")
    val bairro: String,

    @SerialName("nome_social")
    val nomeSocial: String
)
