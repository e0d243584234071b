/*
 * Draws a 32 dp trash-can icon button and passes its click straight to the caller's onClick. The
 * button deletes nothing itself, so the caller decides what happens.
 */
package org.prilelor.project.components.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dorbenor.composeapp.generated.resources.Res
import dorbenor.composeapp.generated.resources.lixeira
import org.jetbrains.compose.resources.painterResource

/**
 * Botão da lixeira que pede a exclusão dos formulários marcados.
 */
@Composable
fun ConfirmDeletionButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // The content description lets screen readers announce this button, because the image has
        // no visible text.
        Image(painterResource(Res.drawable.lixeira), "Excluir selecionados", Modifier.size(32.dp))
    }
}
