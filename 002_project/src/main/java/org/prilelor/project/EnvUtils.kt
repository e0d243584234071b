package org.prilelor.project

/**
 * Compile-time constant, so every use is inlined; dependents must recompile after it changes.
 */
const val API_URL: String = "https://automation.example/webhook"
const val APP_VERSION: String = "v1.17.12.25"
