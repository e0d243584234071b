/*
 * Resolves a defensor from the entered value through the repository, then switches to the main
 * dispatcher to apply it to the form and save.
 */
package org.prilelor.project.screens.flagranteScreens

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.prilelor.project.context.AuthContext
import org.prilelor.project.org.nebula.project.shared.DefensoresRepository

internal suspend fun lookupDefensorAndApply(newValue: String, screen: FlagranteSolarScreen, authContext: AuthContext) {
    val defensor = DefensoresRepository.buscarIdDefensor(newValue)
    // The form state is updated on the main thread
    withContext(Dispatchers.Main) { applyDefensorAndSave(screen, defensor, authContext) }
}
