package org.prilelor.project.screens.visualizarFormularios

import androidx.compose.runtime.snapshots.SnapshotStateList
import java.io.File
import rg.nebula.project.components.TesteTabela2.Formulario

/**
 * Identical delegation to loadformularios as loadFormulariosInitial, with the same folder.
 */
fun loadFormulariosAfterDelete(
    listaFormularios: SnapshotStateList<Formulario>,
    jsonPath: File
) {
    loadformularios(
        listaFormularios,
        jsonPath
    )
}
