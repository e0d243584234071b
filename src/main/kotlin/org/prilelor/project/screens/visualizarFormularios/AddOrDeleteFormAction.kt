/*
 * Builds a callback that passes each received id, together with formsDelete, to
 * add_or_delete_form.
 */
package org.prilelor.project.screens.visualizarFormularios

import androidx.compose.runtime.snapshots.SnapshotStateList

fun addOrDeleteFormAction(formsDelete: SnapshotStateList<String>): (String) -> Unit = { id ->
    add_or_delete_form(formsDelete, id)
}
