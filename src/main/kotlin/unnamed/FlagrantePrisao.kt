package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fixed serial name keeps stored data readable if the class moves or is renamed; null booleans
 * mean unanswered, not false.
 */
@Serializable
@SerialName("FlagrantePrisao")
data class FlagrantePrisao(
//                - você foi vítima de violência policial?
    var violenciaPolicial: Boolean? = null,
//                - em caso afirmativo:
//                    - qual foi a violência sofrida?
    var especificarViolencia: String = "",
//                    - descrição:
    var descricaoViolencia: String = "",
//                - você foi alimentado:
    var comida: Boolean? = null,
//                    - em caso negativo: descrever se houve agressão decorrente da falta de fornecimento:
    var descreverAgressaoFaltaFornecimento: String = ""
)
