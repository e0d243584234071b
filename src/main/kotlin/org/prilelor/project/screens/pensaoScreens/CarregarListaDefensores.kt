/*
 * Loads every defensor and keeps only their names in the given Compose state, replacing any
 * earlier list.
 */
package org.prilelor.project.screens.pensaoScreens

import androidx.compose.runtime.MutableState

import org.prilelor.project.org.nebula.project.shared.DefensoresRepository

suspend fun carregarListaDefensores(listaDefensores: MutableState<List<String>>) {
    val defensores = DefensoresRepository.loadDefensores()
    listaDefensores.value = defensores.map { it.nome }
}
