/*
 * After 2 s, hides the saving flag and raises the done flag; 1.3 s later the done flag is cleared.
 */
package org.prilelor.project.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun presidioNecessidadesCloudSave(showCloudSaving: MutableState<Boolean>, showCloudDone: MutableState<Boolean>) {
    delay(2000)
    showCloudSaving.value = false
    showCloudDone.value = true
    delay(1300)
    showCloudDone.value = false
}
