package org.prilelor.project.screens.flagranteScreens

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.prilelor.project.org.nebula.project.shared.ProfissaoRepository

/**
 * Função que realiza a busca da profissão no repositório e atualiza o formulário
 * com o id_profissao e detalhes_profissao do usuário.
 *
 * @param screen Instância da tela [FlagranteSociaisScreen].
 * @param newValue Novo valor digitado para a profissão.
 */
suspend fun flagranteSociaisProfissaoLookup(
    screen: FlagranteSociaisScreen,
    newValue: String
) {
    // Busca de forma assíncrona a profissão no repositório usando o newValue.
    val profissao = ProfissaoRepository.buscarProfissaoPorNome(newValue)

    // Atualiza o estado da UI na thread principal.
    withContext(Dispatchers.Main) {
        // The update reads flagranteSocial from formResposta when it runs on the main thread, so
        // changes made during the lookup are kept.
        flagranteSociaisProfissaoUpdate(
            screen,newValue,profissao)
    }
}
