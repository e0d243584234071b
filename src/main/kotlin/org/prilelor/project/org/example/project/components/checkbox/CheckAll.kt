/*
 * Draws one checkbox that mirrors and controls a whole list of boolean states. It shows checked
 * only when every entry is true, and a click writes the new value into every entry, so other UI
 * reading the same SnapshotStateList recomposes too.
 */
package org.prilelor.project.org.example.project.components.checkbox

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.unit.dp

@Composable
fun CheckAll(
  checkboxStates: SnapshotStateList<Boolean>,
  label: String,
  labelSize: Int = 18,
  w: Int = 150,
) {
  // all returns true for an empty list, so with no entries the box shows checked and a click
  // changes nothing.
  val allChecked = checkboxStates.all { it }
  val anyChecked = checkboxStates.any { it }
  val partiallyChecked = anyChecked && !allChecked

    Checkbox(
      checked = allChecked,
      onCheckedChange = { checked ->
        checkboxStates.indices.forEach { i -> checkboxStates[i] = checked }
      },
      Modifier.size(16.dp).clip(RoundedCornerShape(2.dp)).pointerHoverIcon(PointerIcon.Hand),
      colors = CheckboxDefaults.colors(
        checkedColor = Color.White,
        uncheckedColor = Color.White,
        checkmarkColor = Color(0xFF32968C),
      )
    )
}
