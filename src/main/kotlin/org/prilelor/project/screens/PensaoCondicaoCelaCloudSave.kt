/*
 * After a 2 s delay, switches off the saving flag and shows the done flag, then clears it 1.3 s
 * later.
 */
package org.prilelor.project.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun pensaoCondicaoCelaCloudSave(showCloudSaving: MutableState<Boolean>, showCloudDone: MutableState<Boolean>) {
    delay(2000)
    showCloudSaving.value = false
    showCloudDone.value = true
    delay(1300)
    showCloudDone.value = false
}
