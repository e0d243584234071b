package org.prilelor.project.screens

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.prilelor.project.network.models.PresidioPessoais
import org.prilelor.project.org.nebula.project.shared.ProfissaoRepository

/**
 * Função que realiza a busca da profissão no repositório e atualiza o estado da UI na thread principal.
 *
 * @param screen Instância da tela [PresidioPessoaisScreen].
 * @param pessoais Estado atual dos dados de [PresidioPessoais].
 * @param newValue Novo valor digitado para a profissão.
 */
suspend fun presidioPessoaisProfissaoLookup(
    screen: PresidioPessoaisScreen,
    pessoais: PresidioPessoais,
    newValue: String
) {
    // Busca de forma assíncrona a profissão no repositório usando o newValue.
    val profissao = ProfissaoRepository.buscarProfissaoPorNome(newValue)
    // The lookup can return null when no profession matches the typed name, so the log prints
    // "nulo" instead of an id.
    println("Profissão encontrada: id = ${profissao?.id ?: "nulo"}")

    // Atualiza o estado da UI na thread principal.
    withContext(Dispatchers.Main) {

        // The form state change and the save both run on the main thread. The typed text is kept
        // even when no profession is found.
        presidioPessoaisProfissaoUpdate(screen,pessoais,newValue,profissao)
    }
}
