/*
 * Animates a cloud-save indicator by switching two Compose state flags in turn.
 */
package org.prilelor.project.screens.flagranteScreens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun flagranteConferenciaDeDadosCloudSave(
    showCloudSaving: MutableState<Boolean>,
    showCloudDone: MutableState<Boolean>
) {
    // Nothing here sets showCloudSaving true, so the caller raises it before calling.
    delay(2000)
    showCloudSaving.value = false
    showCloudDone.value = true
    delay(1300)
    showCloudDone.value = false
}
