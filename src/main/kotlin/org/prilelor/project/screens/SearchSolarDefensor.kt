/*
 * Looks up a defensor id for the typed name through DefensoresRepository, then switches to the
 * Main dispatcher so updateSolarDefensor can write it into the form and save.
 */
package org.prilelor.project.screens

import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.prilelor.project.context.AuthContext
import org.prilelor.project.network.models.DadosCompletos
import org.prilelor.project.org.nebula.project.shared.DefensoresRepository

suspend fun searchSolarDefensor(
    screen: PresidioSolarScreen,
    newValue: String,
    directoryPath: File,
    authContext: AuthContext,
    emptyInput: MutableState<String>,
    salvarDadosSolar: (File, AuthContext, MutableState<String>, MutableState<DadosCompletos>) -> Unit
) {
    val defensor = DefensoresRepository.buscarIdDefensor(newValue)
    println("Defensor encontrado: id = ${defensor?.id ?: "nulo"}")
    // The form update and the save callback run on Main, while the lookup above runs on the
    // caller's dispatcher.
    withContext(Dispatchers.Main) {
        updateSolarDefensor(screen, newValue, defensor, directoryPath, authContext, emptyInput, salvarDadosSolar)
    }
}
