/*
 * Waits 3000 ms, then resets a non-empty emptyInput to an empty string.
 */
package org.prilelor.project.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun clearSolarEmptyInputAfterDelay(emptyInput: MutableState<String>) {
    if (emptyInput.value.isNotEmpty()) {
        delay(3000L)
        emptyInput.value = ""
    }
}
