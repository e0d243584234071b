/*
 * Times a cloud-save indicator by flipping two Compose state flags in order.
 */
package org.prilelor.project.screens.flagranteScreens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun flagranteJuridicoCloudSave(
    showCloudSaving: MutableState<Boolean>,
    showCloudDone: MutableState<Boolean>
) {
    delay(2000)
    showCloudSaving.value = false
    showCloudDone.value = true
    delay(1300)
    // If the coroutine is cancelled during either delay, the flag writes after it never run.
    showCloudDone.value = false
}
