package org.prilelor.project.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * The whole sequence takes about 3.3 seconds: 2 s saving, then 1.3 s confirmation.
 */
suspend fun cloudSaveSequence(showCloudSaving: MutableState<Boolean>, showCloudDone: MutableState<Boolean>) {
    delay(2000L)
    showCloudSaving.value = false
    showCloudDone.value = true // Show confirmation
    delay(1300L) // Keep confirmation visible before hiding it
    showCloudDone.value = false
}
