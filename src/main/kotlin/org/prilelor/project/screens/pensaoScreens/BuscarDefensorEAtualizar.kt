/*
 * Looks up the defensor for the newly chosen value, then passes the result, which may be null, to
 * atualizarFormResposta on the main dispatcher.
 */
package org.prilelor.project.screens.pensaoScreens

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.prilelor.project.context.AuthContext
import org.prilelor.project.org.nebula.project.shared.DefensoresRepository

suspend fun buscarDefensorEAtualizar(
    screen: PensaoSolarScreen,
    newValue: String,
    authContext: AuthContext
) {
    val defensor = DefensoresRepository.buscarIdDefensor(newValue)
    println("Defensor encontrado: id = ${defensor?.id ?: "nulo"}")

    // The form update runs on Main so the screen state is changed on the UI thread.
    withContext(Dispatchers.Main) {
        atualizarFormResposta(screen, newValue, defensor, authContext)
    }
}
