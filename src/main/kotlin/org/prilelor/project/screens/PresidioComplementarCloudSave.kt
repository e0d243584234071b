/*
 * Simulates a cloud save: after two seconds it swaps the saving flag for done, then clears done
 * 1.3 s later.
 */
package org.prilelor.project.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun presidioComplementarCloudSave(showCloudSaving: MutableState<Boolean>, showCloudDone: MutableState<Boolean>) {
    delay(2000)
    showCloudSaving.value = false
    showCloudDone.value = true
    delay(1300)
    showCloudDone.value = false
}
