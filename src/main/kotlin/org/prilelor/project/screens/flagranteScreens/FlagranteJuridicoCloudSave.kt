package org.prilelor.project.screens.flagranteScreens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun flagranteJuridicoCloudSave(
    showCloudSavingDelegate: MutableState<Boolean>,
    showCloudDoneDelegate: MutableState<Boolean>
) {
    delay(2000)
    showCloudSavingDelegate.value = false
    showCloudDoneDelegate.value = true
    // Cancellation here leaves done true, since the final reset never runs.
    delay(1300)
    showCloudDoneDelegate.value = false
}
