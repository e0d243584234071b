/*
 * Clears a non-empty input after three seconds; an empty input returns at once.
 */
package org.prilelor.project.screens.flagranteScreens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun ClearEmptyInputAfterDelay(
    emptyInput: MutableState<String>
) {
    if (emptyInput.value.isNotEmpty()) {
        delay(3000)
        emptyInput.value = ""
    }
}
