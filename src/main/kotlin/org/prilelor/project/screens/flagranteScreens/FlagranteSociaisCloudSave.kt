/*
 * Sequences a cloud-save indicator through two Compose state flags with fixed delays.
 */
package org.prilelor.project.screens.flagranteScreens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun flagranteSociaisCloudSave(
    showCloudSaving: MutableState<Boolean>,
    showCloudDone: MutableState<Boolean>
) {
    delay(2000)
    showCloudSaving.value = false
    showCloudDone.value = true
    delay(1300)
    // After a full run both flags are false, so neither indicator is shown.
    showCloudDone.value = false
}
