package org.prilelor.project.screens.flagranteScreens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun flagranteDefendidoCloudSave(
    showCloudSavingDelegate: MutableState<Boolean>,
    showCloudDoneDelegate: MutableState<Boolean>
) {
    // Cancellation during this delay leaves the saving flag as it was on entry.
    delay(2000)
    showCloudSavingDelegate.value = false
    showCloudDoneDelegate.value = true
    delay(1300)
    showCloudDoneDelegate.value = false
}
