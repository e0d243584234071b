/*
 * Records a chosen defensor on the pensão solar form by writing its name and ID into the nested
 * dados of the screen's formResposta, then saves the whole form with the auth context.
 */
package org.prilelor.project.screens.pensaoScreens

import org.prilelor.project.context.AuthContext
import org.prilelor.project.org.nebula.project.network.models.JsonDefensoresClass

fun atualizarFormResposta(
    screen: PensaoSolarScreen,
    newValue: String,
    defensor: JsonDefensoresClass?,
    authContext: AuthContext
) {
    // Each nested level is copied, not changed in place, so one new value is assigned. A null
    // defensor, or one with no id, stores an empty defensorID while the name still updates.
    screen.formResposta.value = screen.formResposta.value.copy(
        pensaoSolar = screen.formResposta.value.pensaoSolar.copy(
            dados = screen.formResposta.value.pensaoSolar.dados.copy(
                defensor = newValue,
                defensorID = defensor?.id?.toString() ?: ""
            )
        )
    )

    println("formResposta atualizado: ${screen.formResposta.value.pensaoSolar.dados.defensorID}")

    // Runs after the state write, so the save sees the new name and ID.
    salvarPensaoPessoais(authContext,screen.formResposta)
}
