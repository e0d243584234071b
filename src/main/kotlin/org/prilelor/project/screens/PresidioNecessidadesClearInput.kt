/*
 * Empties a non-empty text state after a 3 s pause; empty text skips the wait entirely.
 */
package org.prilelor.project.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun presidioNecessidadesClearInput(emptyInput: MutableState<String>) {
    if (emptyInput.value.isNotEmpty()) {
        delay(3000)
        emptyInput.value = ""
    }
}
