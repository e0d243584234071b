/*
 * Carries one flat record that ties a process number to the responsible server, the defender, the
 * interview date and a person's identity, address and phone data, exchanged as JSON through
 * kotlinx.serialization. Every value is kept as a string, dates included, which arrive both raw
 * and as a formatted copy, so no parsing or checking happens here.
 */
package org.prilelor.project.context.presidio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName maps a camelCase property to a snake_case JSON key. Under default Json settings,
 * decoding fails if any key other than telefone_alternativo is absent, because only that field has
 * a default. area_rural must be present but may be null.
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

    @SerialName("nome_social")
    val nomeSocial: String,

    @SerialName("endereco_principal")
    val enderecoPrincipal: String,

    @SerialName("area_rural")
    val areaRural: String?,

    @SerialName("estado")
    val estado: String,

    @SerialName("municipio")
    val municipio: String,

    @SerialName("bairro")
    val bairro: String,

    @SerialName("logradouro")
    val logradouro: String,

    @SerialName("complemento")
    val complemento: String,

    @SerialName("telefone_alternativo")
    val telefoneAlternativo: String? = null,

    @SerialName("tipo")
    val tipo: String
)
