/*
 * Draws a modal confirmation dialog: a white rounded card with a close icon, the message and two
 * buttons of equal width. The dialog keeps no state of its own. The caller decides when it is
 * shown and what confirming or dismissing does, and hiding it after either choice is also up to
 * the caller.
 */
package org.prilelor.project.org.nebula.project.components.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

/**
 * Janela de confirmação: o ícone de fechar e "Cancelar" chamam onDismiss; "Confirmar" chama
 * onConfirm.
 */
@Composable
fun ModalConfirmacao(mensagem: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Dialog's own dismiss requests, such as a click outside the card, also go to onDismiss. Every
    // way out other than Confirmar has the same effect.
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(16.dp), color = Color.White, modifier = Modifier.width(420.dp)) {
            Column(Modifier.padding(20.dp)) {
                // The Box pins the close button to the top-right corner of the card.
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
                    IconButton(onClick = onDismiss, content = iconeFechar)
                }
                Text(mensagem, fontSize = 18.sp, modifier = Modifier.padding(vertical = 16.dp))
                // Both buttons use weight(1f), so they split the row's width equally with 12 dp
                // between them.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Button(
                        onClick = onDismiss,
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFD0DADB))
                    ) { FecharButtonLabel("Cancelar") }
                    // Confirmar calls only onConfirm and never onDismiss, so the caller must close
                    // the dialog itself inside onConfirm.
                    Button(
                        onClick = onConfirm,
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFB3261E), contentColor = Color.White)
                    ) { FecharButtonLabel("Confirmar") }
                }
            }
        }
    }
}
