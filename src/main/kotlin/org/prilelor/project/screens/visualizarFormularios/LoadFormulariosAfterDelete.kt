package org.prilelor.project.screens.visualizarFormularios

import androidx.compose.runtime.snapshots.SnapshotStateList
import java.io.File
import kotlin.jvm.internal.Ref
import rg.nebula.project.components.TesteTabela2.Formulario

/**
 * Identical delegation to loadformularios as loadFormulariosInitial, passing the path holder
 * itself.
 */
fun loadFormulariosAfterDelete(
    listaFormularios: SnapshotStateList<Formulario>,
    jsonPath: Ref.ObjectRef<File>
) {
    loadformularios(
        listaFormularios,
        jsonPath
    )
}
