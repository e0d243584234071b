/*
 * Loads the defensores from the repository and publishes only their names, in the order returned,
 * to the given state.
 */
package org.prilelor.project.screens.flagranteScreens

import androidx.compose.runtime.MutableState

import org.prilelor.project.org.nebula.project.shared.DefensoresRepository

internal suspend fun loadDefensoresNames(listaDefensores: MutableState<List<String>>) {
    val defensores = DefensoresRepository.loadDefensores()
    val names = defensores.map { it.nome }
    listaDefensores.value = names
}
