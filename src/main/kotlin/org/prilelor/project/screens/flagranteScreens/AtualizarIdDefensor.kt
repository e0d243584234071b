/*
 * Writes the defensor's ID into the form state through nested copies, then saves the form through
 * the screen.
 */
package org.prilelor.project.screens.flagranteScreens

import org.prilelor.project.context.AuthContext
import org.prilelor.project.org.nebula.project.network.models.JsonDefensoresClass

suspend fun AtualizarIdDefensor(
    screen: FlagranteSolarScreen,
    defensor: JsonDefensoresClass?,
    authContext: AuthContext
) {
    // A null defensor or a null id yields an empty string.
    screen.formResposta.value = screen.formResposta.value.copy(
        flagranteSolar = screen.formResposta.value.flagranteSolar.copy(
            dados = screen.formResposta.value.flagranteSolar.dados.copy(
                defensorID = defensor?.id?.toString()?: "",
                )
            )
        )

    // Saving comes after the assignment, so it sees the new ID.
    screen.salvarDadosSolar(
        authContext = authContext,
        dados = screen.formResposta
    )
}
