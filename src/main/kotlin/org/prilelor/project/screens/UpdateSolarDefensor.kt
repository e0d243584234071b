/*
 * Stores the typed defensor name and its looked-up id in the form's presidioSolar data, then saves
 * the whole form through the supplied routine.
 */
package org.prilelor.project.screens

import androidx.compose.runtime.MutableState
import java.io.File
import org.prilelor.project.context.AuthContext
import org.prilelor.project.network.models.DadosCompletos
import org.prilelor.project.org.nebula.project.network.models.JsonDefensoresClass

fun updateSolarDefensor(
    screen: PresidioSolarScreen,
    newValue: String,
    defensor: JsonDefensoresClass?,
    directoryPath: File,
    authContext: AuthContext,
    emptyInput: MutableState<String>,
    // Local save routine of PresidioSolarScreen.Content
    salvarDadosSolar: (File, AuthContext, MutableState<String>, MutableState<DadosCompletos>) -> Unit
) {
    // A null defensor or id gives an empty defensorID, so a name with no match clears any earlier
    // id.
    screen.formResposta.value = screen.formResposta.value.copy(
        presidioSolar = screen.formResposta.value.presidioSolar.copy(
            dados = screen.formResposta.value.presidioSolar.dados.copy(
                defensor = newValue, defensorID = defensor?.id?.toString() ?: ""
            )
        )
    )
    println("formResposta atualizado: ${screen.formResposta.value.presidioSolar.dados.defensorID}")
    // The save runs after the state write, so it sees the new defensor and defensorID.
    salvarDadosSolar(directoryPath, authContext, emptyInput, screen.formResposta)
}
