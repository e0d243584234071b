package org.prilelor.project.screens.visualizarFormularios

import androidx.compose.runtime.snapshots.SnapshotStateList
import java.io.File
import kotlin.jvm.internal.Ref
import rg.nebula.project.components.TesteTabela2.Formulario

/**
 * Returns a lambda: nothing loads here; loading runs on every invocation.
 */
fun loadFormulariosAction(
    listaFormularios: SnapshotStateList<Formulario>,
    jsonPath: Ref.ObjectRef<File>
): () -> Unit = {
    loadformularios(
        listaFormularios,
        jsonPath
    )
}
