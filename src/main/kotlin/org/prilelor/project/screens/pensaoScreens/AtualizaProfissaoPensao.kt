package org.prilelor.project.screens.pensaoScreens

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.prilelor.project.network.models.DadosCompletos
import org.prilelor.project.network.models.PensaoJuridico
import org.prilelor.project.org.nebula.project.network.models.JsonProfissoesClass
import org.prilelor.project.org.nebula.project.shared.ProfissaoRepository

// salvarPensaoJuridico is the save routine local to Content, handed in by the caller
internal suspend fun PensaoJuridicoScreen.atualizaProfissaoPensao(
    juridico: PensaoJuridico,
    newValue: String,
    salvarPensaoJuridico: (MutableState<DadosCompletos>) -> Unit
) {
    // The lookup runs before switching threads. A null result still keeps the typed name but
    // leaves profissaoID null.
    val profissao: JsonProfissoesClass? = ProfissaoRepository.buscarProfissaoPorNome(newValue)
    println("Profissão encontrada: id = ${profissao?.id ?: "nulo"}")
    // The state is replaced on the main thread, and the save below runs after it, so it sees the
    // new profession and id. pensaoJuridico is read again here, so edits made during the lookup
    // are kept.
    withContext(Dispatchers.Main) {
        formResposta.value = formResposta.value.copy(
            pensaoJuridico = formResposta.value.pensaoJuridico.copy(
                profissoes = newValue,
                profissaoID = profissao?.id
            )
        )
        println("formResposta atualizado: ${formResposta.value.pensaoJuridico.profissaoID}")
        salvarPensaoJuridico(formResposta)
    }
}
