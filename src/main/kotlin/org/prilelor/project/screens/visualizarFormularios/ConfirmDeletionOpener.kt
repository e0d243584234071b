package org.prilelor.project.screens.visualizarFormularios

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.prilelor.project.components.buttons.ConfirmDeletionButton

/**
 * Botão que abre o diálogo de confirmação de exclusão.
 * @param [showDialog] Estado que controla a visibilidade do diálogo. Ele é atualizado para exibir o diálogo.
 */
@Composable
fun ConfirmDeletionOpener(showDialog: MutableState<Boolean>) {
    // Only opens the dialog; nothing is deleted here, and this never hides it again.
    ConfirmDeletionButton({ showDialog.value = true })
}
