/*
 * Sets servidorResponsavel to the username only when it is blank; otherwise the form is left
 * unchanged.
 */
package org.prilelor.project.screens.flagranteScreens

import org.prilelor.project.network.models.DadosSolar

internal fun applyUsernameIfBlank(dadoSolar: DadosSolar, screen: FlagranteSolarScreen, username: String) {
    if (dadoSolar.servidorResponsavel.isBlank()){
        screen.formResposta.value = screen.formResposta.value.copy(
            flagranteSolar = screen.formResposta.value.flagranteSolar.copy(
                dados = dadoSolar.copy(servidorResponsavel = username),
            )
        )
    }
}
