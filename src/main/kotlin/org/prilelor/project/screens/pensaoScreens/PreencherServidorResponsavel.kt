/*
 * Puts the current username into servidorResponsavel only when that field is blank, and writes a
 * rebuilt copy of the form back into the screen state.
 */
package org.prilelor.project.screens.pensaoScreens

import org.prilelor.project.network.models.DadosSolar

fun preencherServidorResponsavel(screen: PensaoSolarScreen, dadoSolar: DadosSolar, username: String) {
    if (dadoSolar.servidorResponsavel.isBlank()) {
        screen.formResposta.value = screen.formResposta.value.copy(
            pensaoSolar = screen.formResposta.value.pensaoSolar.copy(
                dados = dadoSolar.copy(servidorResponsavel = username)
            )
        )
    }
}
