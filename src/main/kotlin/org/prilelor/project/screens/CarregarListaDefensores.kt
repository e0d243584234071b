package org.prilelor.project.screens

import androidx.compose.runtime.MutableState
import org.prilelor.project.org.nebula.project.shared.DefensoresRepository

// Carrega os nomes dos defensores a partir do repositório
suspend fun carregarListaDefensores(listaDefensores: MutableState<List<String>>) {
    val defensores = DefensoresRepository.loadDefensores()
    // Only names are kept, in repository order, and duplicates are not removed.
    listaDefensores.value = defensores.map { it.nome }
}
