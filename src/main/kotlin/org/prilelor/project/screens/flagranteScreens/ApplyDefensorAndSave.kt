/*
 * Writes the chosen defensor's id into the form's solar data, then saves the whole form through
 * the screen.
 */
package org.prilelor.project.screens.flagranteScreens

import org.prilelor.project.context.AuthContext
import org.prilelor.project.org.nebula.project.network.models.JsonDefensoresClass

internal suspend fun applyDefensorAndSave(
    screen: FlagranteSolarScreen,
    defensor: JsonDefensoresClass?,
    authContext: AuthContext
) {
    screen.formResposta.value = screen.formResposta.value.copy(
        flagranteSolar = screen.formResposta.value.flagranteSolar.copy(
            dados = screen.formResposta.value.flagranteSolar.dados.copy(
                defensorID = defensor?.id?.toString() ?: ""
            ),
        )
    )
    // Saving runs after the assignment, so it receives the updated form.
    screen.salvarDadosSolar(authContext, screen.formResposta)
}
