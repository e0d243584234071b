/*
 * Holds the close icon as a reusable composable lambda. It is handed as content to buttons such as
 * the close IconButton in ModalConfirmacao.
 */
package org.prilelor.project.org.nebula.project.components.buttons

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dorbenor.composeapp.generated.resources.Res
import dorbenor.composeapp.generated.resources.close
import org.jetbrains.compose.resources.painterResource

/**
 * internal keeps this lambda visible only inside its own module.
 */
internal val iconeFechar: @Composable () -> Unit = @Composable {
    // Black 24dp close icon. "Fechar" is its content description for screen readers.
    Icon(painterResource(Res.drawable.close), "Fechar", Modifier.size(24.dp), Color.Black)
}
