package org.prilelor.project.screens

import org.prilelor.project.network.models.DadosSolar

// Preenche o servidor responsável com o usuário logado quando estiver vazio
fun PresidioSolarScreen.atualizarUsernameSolar(dadoSolar: DadosSolar, username: String) {
    // Only a blank responsible server is filled, so an existing name is never overwritten.
    if (dadoSolar.servidorResponsavel.isBlank()) {
        formResposta.value = formResposta.value.copy(
            presidioSolar = formResposta.value.presidioSolar.copy(
                dados = dadoSolar.copy(servidorResponsavel = username)
            )
        )
    }
}
