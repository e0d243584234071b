/*
 * Renders a bold, centered label inside a Row, such as the content of a menu button.
 */
package org.prilelor.project.org.nebula.project.components.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

@Composable
fun RowScope.MenuButtonLabel(menuButton: String) {
    // fillMaxWidth makes the text span the whole Row, so the centered alignment applies across
    // that width.
    Text(
        text = menuButton,
        modifier = Modifier.fillMaxWidth(),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}
