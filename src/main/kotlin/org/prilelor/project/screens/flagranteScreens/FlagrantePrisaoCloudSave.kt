package org.prilelor.project.screens.flagranteScreens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Never sets saving to true itself; it only clears it after 2000 ms.
 */
suspend fun flagrantePrisaoCloudSave(
    showCloudSavingDelegate: MutableState<Boolean>,
    showCloudDoneDelegate: MutableState<Boolean>
) {
    delay(2000)
    showCloudSavingDelegate.value = false
    showCloudDoneDelegate.value = true
    delay(1300)
    showCloudDoneDelegate.value = false
}
