package org.prilelor.project.screens.pensaoScreens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Swaps the saving indicator for the done indicator, then hides it.
suspend fun pensaoJuridicoCloudSync(
    showCloudSaving: MutableState<Boolean>,
    showCloudDone: MutableState<Boolean>
) {
    // Saving shows for 2 s, then done shows for 1.3 s.
    delay(2000)
    // Saving is cleared before done is set, so both are not shown together.
    showCloudSaving.value = false
    showCloudDone.value = true
    delay(1300)
    showCloudDone.value = false
}
