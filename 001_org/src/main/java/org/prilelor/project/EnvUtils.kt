package org.prilelor.project

/**
 * Compile-time constants are inlined into callers, so changing them requires recompiling every
 * user.
 */
const val API_URL = "https://automation.example/webhook"

const val APP_VERSION = "v1.15.11.25"
