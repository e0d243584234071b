package org.prilelor.project.screens

import org.prilelor.project.network.models.DadosCompletos
import org.prilelor.project.network.models.DadosSolar

fun applyUsernameToSolar(
    dadoSolar: DadosSolar,
    screen: org.prilelor.project.screens.PresidioSolarScreen,
    username: String
) {
    // Only a blank responsible server is filled; an existing name is kept.
    if (dadoSolar.servidorResponsavel.isBlank()) {
        // The cast throws unless formResposta holds DadosCompletos.
        screen.formResposta.value = (screen.formResposta.value as DadosCompletos).copy(
            presidioSolar = (screen.formResposta.value as DadosCompletos).presidioSolar.copy(
                dados = dadoSolar.copy(servidorResponsavel = username)
            )
        )
    }
}
