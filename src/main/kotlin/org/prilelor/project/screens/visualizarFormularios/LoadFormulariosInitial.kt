/*
 * Loads listaFormularios from jsonPath immediately by delegating to loadformularios.
 */
package org.prilelor.project.screens.visualizarFormularios

import androidx.compose.runtime.snapshots.SnapshotStateList
import java.io.File
import rg.nebula.project.components.TesteTabela2.Formulario

fun loadFormulariosInitial(
    listaFormularios: SnapshotStateList<Formulario>,
    jsonPath: File
) {
    // This runs at once, unlike loadFormulariosAction, which returns a deferred callback.
    loadformularios(
        listaFormularios,
        jsonPath
    )
}
