/*
 * Serializable holder for one DadosSolar record, empty by default.
 */
package unnamed

import kotlinx.serialization.Serializable
import org.prilelor.project.network.models.DadosSolar

@Serializable
data class FlagranteSolar(var dados: DadosSolar = DadosSolar())
