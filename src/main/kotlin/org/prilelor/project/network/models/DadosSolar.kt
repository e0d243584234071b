package org.prilelor.project.network.models

import kotlinx.serialization.Serializable

/**
 * Modelo que representa os dados do Solar para trânsito entre front e back.
 */

@Serializable
data class DadosSolar(
    var status: String = "Incompleto",
    var uuid: String = "",
    var formulario: String = "",
    var cpf: String = "",
    var dataEntrevista: String = "",
    var dataEntrevistaFormatada: String = "",
    var dataNascimento: String = "",
    var dataNascimentoFormatada: String = "",
    var nomeDefendido: String = "",
    var nomeMae: String = "",
    var numeroProcesso: String = "",
    var servidorResponsavel: String = "",
    var defensor: String = "",
    var defensorID: String = "",
    var telefone: String = "",
    var ddd: String = "",
    var dddAlternativo: String = "",
    var telefoneAlternativo: String = "",
    var cep: String = "",
    var residencia: String = "",
    var email: String = "",
    var municipio: String = "",
    var bairro: String = "",
    var logradouro: String = "",
    var complemento: String = "",
    var areaRural: String? = "",
    var enderecoPrincipal: String = "",
    var estado: String = "",
    var tipo: String = "",
    var nomeSocial: String = ""
)
