/*
 * Draws one Navbar entry as a pill-shaped text button. The button is highlighted when its label
 * equals selectedItem, so the caller marks the selection by passing the current item's label.
 */
package org.prilelor.project.org.example.project.components.buttons

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Botão da Navbar: ícone e rótulo brancos; o item selecionado ganha fundo mais claro.
 */
@Composable
fun NavButton(label: String, icon: ImageVector, selectedItem: String, onClick: () -> Unit) {
    // RoundedCornerShape(50) means corners of 50 percent, which gives fully rounded ends. The
    // horizontal padding keeps neighboring buttons apart.
    TextButton(
        onClick = onClick,
        modifier = Modifier.padding(horizontal = 5.dp),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = if (label == selectedItem) Color(0xFF32968C) else Color.Transparent,
            contentColor = Color.White
        )
    ) {
        // The label doubles as the icon's content description, so screen readers hear the same
        // text that is shown.
        Icon(icon, contentDescription = label, tint = Color.White)
        Spacer(Modifier.width(6.dp))
        Text(label, fontSize = 18.sp)
    }
}
