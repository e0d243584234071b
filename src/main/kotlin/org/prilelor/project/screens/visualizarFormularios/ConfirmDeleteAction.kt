package org.prilelor.project.screens.visualizarFormularios

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.io.File
import rg.nebula.project.components.TesteTabela2.Formulario

/**
 * Função que cria a ação de confirmar a exclusão dos formulários.
 * @param [formsDelete] Lista de formulários a serem excluídos.
 * @param [listaFormularios] Lista de formulários a serem carregados.
 * @param [jsonPath] Caminho do arquivo JSON que contém os formulários.
 * @param [showDialog] Estado que controla a visibilidade do diálogo de confirmação de exclusão.
 * @return Uma função que não recebe parâmetros e não retorna nada, e executa a exclusão dos formulários.
 */
fun confirmDeleteAction(
    formsDelete: SnapshotStateList<String>,
    listaFormularios: SnapshotStateList<Formulario>,
    jsonPath: File,
    showDialog: MutableState<Boolean>
): () -> Unit = {
    onConfirmDelete(
        formsDelete,
        listaFormularios,
        jsonPath,
        showDialog
    )
}
