/*
 * Resolves the typed defensor text to a repository record and logs its id, or "nulo" when none is
 * found. It then passes the text and the result to the form update.
 */
package org.prilelor.project.screens.pensaoScreens

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.prilelor.project.context.AuthContext
import org.prilelor.project.org.nebula.project.shared.DefensoresRepository

suspend fun PensaoSolarScreen.pensaoSolarDefensorLookup(newValue: String, authContext: AuthContext) {
    // A null result still goes to the form update, which then stores an empty ID.
    val defensor = DefensoresRepository.buscarIdDefensor(newValue)
    println("Defensor encontrado: id = ${defensor?.id ?: "nulo"}")
    // Form state is updated on the main thread.
    withContext(Dispatchers.Main) {
        pensaoSolarFormUpdate(newValue, defensor, authContext)
    }
}
