package org.prilelor.project.screens.pensaoScreens

import org.prilelor.project.network.models.DadosSolar

// Fills in the responsible server with the current user only when none is set.
suspend fun PensaoSolarScreen.pensaoSolarUsername(dadoSolar: DadosSolar, username: String) {
    // Whitespace-only counts as unset, so a filled-in name is kept.
    if (dadoSolar.servidorResponsavel.isBlank()) {
        // Other fields come from dadoSolar, not the current form.
        formResposta.value = formResposta.value.copy(
            pensaoSolar = formResposta.value.pensaoSolar.copy(
                dados = dadoSolar.copy(
                    servidorResponsavel = username
                )
            )
        )
    }
}
