package unnamed

import kotlinx.serialization.Serializable

/**
 * Classe que representa o Flagrante Social associado a uma visitação.
 * Contém informações sobre gênero, tipos de trabalho, alfabetização, etc.
 * @property genero String - Gênero atribuido pela pessoa visitada
 * @property generoID Int? - ID do gênero atribuido pela pessoa visitada
 * @property sexo Boolean? - Sexo atribuido pela pessoa visitada
 * @property outro String - Gênero ou sexo não especificado na lista base pela pessoa visitada
 * @property tipoTrabalho String - Tipo de trabalho da pessoa visitada
 * @property tipoTrabalhoID Int? - ID do tipo de trabalho da pessoa visitada
 * @property profissoes String - Profissões atribuídas pela pessoa visitada
 * @property rendaMensal String - Renda mensal da pessoa visitada
 * @property alfabetizado Boolean? - Define se a pessoa visitada está alfabetizada
 * @property quantidadeFilhoPCD String - Quantidade de filhos PCD da pessoa visitada
 * @property quantidadeFilho12 String - Quantidade de filhos menores de 12 anos da pessoa visitada
 * @property estadoCivil String - Estado civil atribuído pela pessoa visitada
 * @property corPele String - Cor de pele atribuída pela pessoa visitada
 * @property corPeleID Int? - ID da cor de pele atribuída pela pessoa visitada
 * @property escolaridade String - Escolaridade da pessoa visitada
 * @property escolaridadeID Int? - ID da escolaridade pessoa visitada
 * @property vulnerabilidade List<String> - Vulnerabilidades atribuídas pela pessoa visitada
 */
@Serializable
data class FlagranteSocial (
    var genero: String = "",
    var generoID: Int? = null,
    var sexo: Boolean? = null,
    var outro: String = "",
    var tipoTrabalho: String = "",
    var tipoTrabalhoID: Int? = null,
    var profissoes: String = "",
    var profissaoID: Int? = null,
    var rendaMensal: String = "",
    var alfabetizado: Boolean? = null,
    var quantidadeFilhoPCD: String = "",
    var quantidadeFilho12: String = "",
    var estadoCivil: String = "",
    var corPele: String = "",
    var corPeleID: Int? = null,
    var escolaridade: String = "",
    var escolaridadeID: Int? = null,
    var vulnerabilidade: List<String> = emptyList()
)
