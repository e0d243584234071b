/*
 * Wraps loadformularios as a no-argument callback bound to one list and one file.
 */
package org.prilelor.project.screens.visualizarFormularios

import androidx.compose.runtime.snapshots.SnapshotStateList
import java.io.File
import rg.nebula.project.components.TesteTabela2.Formulario

/**
 * Loading happens only when the returned lambda is invoked, not when this function is called.
 */
fun loadFormulariosAction(
    listaFormularios: SnapshotStateList<Formulario>,
    jsonPath: File
): () -> Unit = {
    loadformularios(
        listaFormularios,
        jsonPath
    )
}
