package org.prilelor.project

/**
 * Constante global da versão atual do aplicativo.
 */
const val APP_VERSION: String = "v1.18.12.25"

/**
 * URL base dos webhooks da API.
 */
const val API_URL: String = "https://n8n.app.example/webhook"
