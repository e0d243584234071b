package org.prilelor.project.screens.visualizarFormularios

import androidx.compose.runtime.snapshots.SnapshotStateList
import java.io.File
import kotlin.jvm.internal.Ref
import rg.nebula.project.components.TesteTabela2.Formulario

/**
 * Runs the same load as loadFormulariosAfterDelete, with identical arguments.
 */
fun loadFormulariosInitial(
    listaFormularios: SnapshotStateList<Formulario>,
    jsonPath: Ref.ObjectRef<File>
) {
    loadformularios(
        listaFormularios,
        jsonPath
    )
}
