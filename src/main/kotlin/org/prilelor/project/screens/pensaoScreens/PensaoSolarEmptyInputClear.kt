/*
 * Blanks a non-empty message after three seconds; an empty value returns at once.
 */
package org.prilelor.project.screens.pensaoScreens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun pensaoSolarEmptyInputClear(emptyInput: MutableState<String>) {
    if (emptyInput.value.isNotEmpty()) {
        delay(3000)
        emptyInput.value = ""
    }
}
