package org.prilelor.project.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun presidioComplementarCloudSave(showCloudSaving: MutableState<Boolean>, showCloudDone: MutableState<Boolean>) {
    delay(2000)
    setShowCloudSaving(showCloudSaving, false)
    setShowCloudDone(showCloudDone, true)
    delay(1300)
    setShowCloudDone(showCloudDone, false)
}

/**
 * These helpers are private to this file, so the same-named ones in other files of the package
 * don't clash.
 */
private fun setShowCloudSaving(
    showCloudSaving: MutableState<Boolean>,
    newValue: Boolean,
) {
    showCloudSaving.value = newValue
}

private fun setShowCloudDone(
    showCloudDone: MutableState<Boolean>,
    newValue: Boolean,
) {
    showCloudDone.value = newValue
}
