package org.prilelor.project.context.presidio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * **DTO de Request do Presidio**
 *
 * Agrupa os dados coletados do formulário em blocos aninhados.
 *
 * @property dadosDoSolar Dados do sistema solar.
 * @property dadosComplementares Dados complementares.
 * @property dadosPessoais Dados pessoais do usuário.
 * @property dadosNecessidades Necessidades do usuário.
 * @property dadosCondicao Condições estruturais (opcional, nulo por padrão).
 */
@Serializable
data class PresidioDTO(
    @SerialName("dados_solar")
    val dadosDoSolar: DadosSolarDTO,

    @SerialName("presidio_complementar")
    val dadosComplementares: DadosComplementaresDTO,

    @SerialName("presidio_pessoais")
    val dadosPessoais: DadosPessoaisDTO,

    @SerialName("presidio_necessidades")
    val dadosNecessidades: DadosNecessidadesDTO,

    @SerialName("presidio_condicao_estruturais")
    val dadosCondicao: DadosCondicaoEstruturaisDTO? = null
)
