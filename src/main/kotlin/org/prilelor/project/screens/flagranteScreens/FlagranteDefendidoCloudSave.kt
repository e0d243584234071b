/*
 * Plays a cloud-save indicator by switching two Compose state flags over time.
 */
package org.prilelor.project.screens.flagranteScreens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun flagranteDefendidoCloudSave(
    showCloudSaving: MutableState<Boolean>,
    showCloudDone: MutableState<Boolean>
) {
    // Waits two seconds while the saving indicator stays as the caller left it.
    delay(2000)
    showCloudSaving.value = false
    showCloudDone.value = true
    delay(1300)
    showCloudDone.value = false
}
