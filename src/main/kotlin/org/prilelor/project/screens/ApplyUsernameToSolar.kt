/*
 * Writes username into servidorResponsavel only when that field is blank, rebuilding formResposta
 * through nested copies.
 */
package org.prilelor.project.screens

import org.prilelor.project.network.models.DadosSolar

fun applyUsernameToSolar(
    dadoSolar: DadosSolar,
    screen: PresidioSolarScreen,
    username: String
) {
    // A whitespace-only value counts as blank and is replaced, while any other existing value is
    // kept.
    if (dadoSolar.servidorResponsavel.isBlank()) {
        screen.formResposta.value = screen.formResposta.value.copy(
            presidioSolar = screen.formResposta.value.presidioSolar.copy(
                dados = dadoSolar.copy(servidorResponsavel = username)
            )
        )
    }
}
