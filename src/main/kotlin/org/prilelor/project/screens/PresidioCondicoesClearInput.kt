/*
 * Waits 3 s, then empties the text state; when it is already empty, returns immediately.
 */
package org.prilelor.project.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun presidioCondicoesClearInput(emptyInput: MutableState<String>) {
    if (emptyInput.value.isNotEmpty()) {
        delay(3000)
        emptyInput.value = ""
    }
}
