/*
 * Renders a bold, centered label inside a Row, such as the content of a close button.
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
fun RowScope.FecharButtonLabel(fecharButton: String) {
    // fillMaxWidth stretches the text across the Row, so TextAlign.Center centers the string
    // within that full width.
    Text(
        text = fecharButton,
        modifier = Modifier.fillMaxWidth(),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}
