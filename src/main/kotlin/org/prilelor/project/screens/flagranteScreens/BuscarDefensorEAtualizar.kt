package org.prilelor.project.screens.flagranteScreens

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.prilelor.project.context.AuthContext
import org.prilelor.project.org.nebula.project.shared.DefensoresRepository

suspend fun BuscarDefensorEAtualizar(
    screen: FlagranteSolarScreen,
    newValue: String,
    authContext: AuthContext
) {
    // The lookup runs in the caller's context; only the form update and the save switch to the
    // main thread.
    val defensor = DefensoresRepository.buscarIdDefensor(newValue) // Chama a função suspensa

    // Atualizações da UI via Dispatchers.Main
    withContext(Dispatchers.Main) {
        AtualizarIdDefensor(screen, defensor, authContext) // Chama a função de atualização
    }
}
