/*
 * Blanks a non-empty text state after waiting 3 s; empty text returns at once without any delay.
 */
package org.prilelor.project.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun presidioComplementarClearInput(emptyInput: MutableState<String>) {
    if (emptyInput.value.isNotEmpty()) {
        delay(3000)
        emptyInput.value = ""
    }
}
