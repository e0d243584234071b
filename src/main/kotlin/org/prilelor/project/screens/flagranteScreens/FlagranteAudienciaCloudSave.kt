/*
 * Runs a timed cloud-save indicator through two Compose state flags.
 */
package org.prilelor.project.screens.flagranteScreens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun flagranteAudienciaCloudSave(
    showCloudSaving: MutableState<Boolean>,
    showCloudDone: MutableState<Boolean>
) {
    delay(2000)
    showCloudSaving.value = false
    showCloudDone.value = true
    // Done shows for 1.3 seconds, so the whole run takes 3.3 seconds.
    delay(1300)
    showCloudDone.value = false
}
