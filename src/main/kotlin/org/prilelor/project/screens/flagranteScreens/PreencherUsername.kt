/*
 * Sets servidorResponsavel to the username only when the given data leaves it blank.
 */
package org.prilelor.project.screens.flagranteScreens

import org.prilelor.project.network.models.DadosSolar

suspend fun PreencherUsername(
    screen : FlagranteSolarScreen,
    dadoSolar: DadosSolar,
    username: String
) {
    if (dadoSolar.servidorResponsavel.isBlank()) {
        // The form's dados become a copy of dadoSolar, not of the form's current dados.
        screen.formResposta.value = screen.formResposta.value.copy(
            flagranteSolar = screen.formResposta.value.flagranteSolar.copy(
                dados = dadoSolar.copy(
                    servidorResponsavel = username
                )
            )
        )
    }
}
