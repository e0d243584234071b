/*
 * Renders each string in the options list as a dropdown menu item, and marks the item equal to the
 * current selection with a tinted background, an underline and bold text. Clicking any item closes
 * the menu by writing false to the shared expanded state, then passes the clicked string to the
 * callback.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The caller owns expanded, and this class only ever sets it to false, so opening the menu happens
 * outside it.
 */
class DropdownMenuOptions (
    private val options: List<String>,
    private val selectedOption: String,
    private val onOptionSelected: (String) -> Unit,
    private val expanded: MutableState<Boolean>,
    private val color: Color
) {
    
    @Composable
    fun invoke(scope: ColumnScope) {
        for (option in options) {
            // Matching uses string equality, so if the list holds duplicates of selectedOption,
            // every copy is highlighted.
            val isSelected = option == selectedOption
            
            // The expanded state is set to false before onOptionSelected runs, so the callback
            // already sees the menu as closed.
            DropdownMenuItem(
                onClick = {
                    expanded.value = false
                    onOptionSelected(option)
                },
                interactionSource = remember { MutableInteractionSource() },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (isSelected) Color(0xFFD0DADB) else Color.Transparent)
                    .clip(RoundedCornerShape(20.dp))
                    .drawBehind {
                        // Underline the selected option along its bottom edge
                        if (isSelected) {
                            // The line runs along y = size.height, so about half of the 3dp stroke
                            // falls below the item's bounds.
                            drawLine(
                                color = Color(0xFF0F5756),
                                start = Offset(0f, size.height),
                                end = Offset(size.width, size.height),
                                strokeWidth = 3.dp.toPx()
                            )
                        }
                    }
            ) {
                // The text colour comes from the constructor for every item, and only the font
                // weight changes with selection.
                Text(
                    text = option,
                    color = color,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                )
            }
        }
    }
}
