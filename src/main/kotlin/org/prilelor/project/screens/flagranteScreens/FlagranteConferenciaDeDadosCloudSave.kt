package org.prilelor.project.screens.flagranteScreens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun flagranteConferenciaDeDadosCloudSave(
    showCloudSavingDelegate: MutableState<Boolean>,
    showCloudDoneDelegate: MutableState<Boolean>
) {
    delay(2000)
    // Saving is cleared before done is set, so this never leaves both true.
    showCloudSavingDelegate.value = false
    showCloudDoneDelegate.value = true
    delay(1300)
    showCloudDoneDelegate.value = false
}
