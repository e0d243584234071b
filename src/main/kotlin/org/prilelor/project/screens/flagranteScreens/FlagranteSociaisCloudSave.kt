package org.prilelor.project.screens.flagranteScreens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun flagranteSociaisCloudSave(
    showCloudSavingDelegate: MutableState<Boolean>,
    showCloudDoneDelegate: MutableState<Boolean>
) {
    delay(2000)
    showCloudSavingDelegate.value = false
    showCloudDoneDelegate.value = true
    delay(1300)
    // After a full run both flags end false.
    showCloudDoneDelegate.value = false
}
