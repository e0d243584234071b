/*
 * Drives a cloud-save indicator by switching two Compose state flags in sequence.
 */
package org.prilelor.project.screens.flagranteScreens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun flagrantePrisaoCloudSave(
    showCloudSaving: MutableState<Boolean>,
    showCloudDone: MutableState<Boolean>
) {
    // Both delays suspend, so this function must be called from a coroutine.
    delay(2000)
    showCloudSaving.value = false
    showCloudDone.value = true
    delay(1300)
    showCloudDone.value = false
}
