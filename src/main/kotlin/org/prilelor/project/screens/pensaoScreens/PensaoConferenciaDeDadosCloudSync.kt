package org.prilelor.project.screens.pensaoScreens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Swaps the saving indicator for the done indicator, then hides it.
suspend fun pensaoConferenciaDeDadosCloudSync(
    showCloudSaving: MutableState<Boolean>,
    showCloudDone: MutableState<Boolean>
) {
    // Saving stays visible 2 s and done 1.3 s, 3.3 s in all.
    delay(2000)
    showCloudSaving.value = false
    showCloudDone.value = true
    delay(1300)
    showCloudDone.value = false
}
