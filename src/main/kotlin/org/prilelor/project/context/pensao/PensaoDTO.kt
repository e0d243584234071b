package org.prilelor.project.context.pensao

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * **DTO de Request da Pensão**: os blocos solar, jurídico e condição da cela.
 */
@Serializable
data class PensaoDTO(
    @SerialName("dados_solar")
    val dadosDoSolar: DadosSolarDTO,

    @SerialName("pensao_juridico")
    val dadosJuridicos: DadosJuridicosDTO,

    @SerialName("pensao_condicao_cela")
    val dadosCondicaoCela: DadosCondicaoCelaDTO
)
