/*
 * Looks up a defender by the typed name, then, on the main dispatcher, stores that name and the
 * found id in the solar form state and saves the form.
 */
package org.prilelor.project.screens

import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.prilelor.project.context.AuthContext
import org.prilelor.project.org.nebula.project.network.models.JsonDefensoresClass
import org.prilelor.project.org.nebula.project.shared.DefensoresRepository

// Funções fora do Composable
suspend fun PresidioSolarScreen.buscarDefensorSolar(
    newValue: String,
    directoryPath: File,
    authContext: AuthContext,
    emptyInput: MutableState<String>
) {
    // When no defender matches, defensorID is set to an empty string below, but the typed name is
    // still stored.
    val defensorEncontrado: JsonDefensoresClass? = DefensoresRepository.buscarIdDefensor(newValue)
    println("Defensor encontrado: id = ${defensorEncontrado?.id ?: "nulo"}")

    withContext(Dispatchers.Main) {
        formResposta.value = formResposta.value.copy(
            presidioSolar = formResposta.value.presidioSolar.copy(
                dados = formResposta.value.presidioSolar.dados.copy(
                    defensor = newValue,
                    defensorID = defensorEncontrado?.id?.toString() ?: ""
                )
            )
        )
        println("formResposta atualizado: ${formResposta.value.presidioSolar.dados.defensorID}")
        // Runs after the copy so the save sees the new defender id.
        salvarDadosSolar(directoryPath, authContext, emptyInput, formResposta)
    }
}
