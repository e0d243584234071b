package org.prilelor.project

/**
 * URL base dos webhooks da API. A variável de ambiente NEBULA_API_URL aponta para outro servidor
 * (por exemplo o de stubs/); sem ela vale o endereço abaixo.
 */
val API_URL: String = System.getenv("NEBULA_API_URL") ?: "https://n8n.app.example/webhook"

/**
 * Constante global da versão atual do aplicativo.
 */
const val APP_VERSION: String = "v1.18.12.25"
