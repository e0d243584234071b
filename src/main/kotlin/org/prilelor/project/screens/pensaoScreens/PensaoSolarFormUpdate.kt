/*
 * Writes the typed defensor text and its matching ID into the nested pensaoSolar form data, logs
 * the stored ID, then saves the whole form state through salvarPensaoPessoais.
 */
package org.prilelor.project.screens.pensaoScreens

import org.prilelor.project.context.AuthContext
import org.prilelor.project.org.nebula.project.network.models.JsonDefensoresClass

suspend fun PensaoSolarScreen.pensaoSolarFormUpdate(
    newValue: String,
    defensor: JsonDefensoresClass?,
    authContext: AuthContext
) {
    // Copies each nesting level so the state gets a new value. A null defensor or id stores "",
    // while id 42 stores "42".
    formResposta.value = formResposta.value.copy(
        pensaoSolar = formResposta.value.pensaoSolar.copy(
            dados = formResposta.value.pensaoSolar.dados.copy(
                defensor = newValue,
                defensorID = defensor?.id?.toString() ?: ""
            )
        )
    )
    println("formResposta atualizado: ${formResposta.value.pensaoSolar.dados.defensorID}")

    salvarPensaoPessoais(authContext, formResposta)
}
