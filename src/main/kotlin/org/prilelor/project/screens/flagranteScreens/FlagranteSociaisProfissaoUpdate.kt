package org.prilelor.project.screens.flagranteScreens

import org.prilelor.project.org.nebula.project.network.models.JsonProfissoesClass

/**
 * Função utilitária para atualizar o formulário com os dados de profissão do flagrante social.
 *
 * @param screen Instância da tela [FlagranteSociaisScreen].
 * @param newValue Novo valor digitado para a profissão.
 * @param profissao Objeto retornado da busca da profissão (pode ser nulo).
 */
internal fun flagranteSociaisProfissaoUpdate(
    screen: FlagranteSociaisScreen,
    newValue: String,
    profissao: JsonProfissoesClass?
) {
    // Atualiza o formulário com o novo id_profissao.
    screen.formResposta.value = screen.formResposta.value.copy(
        flagranteSocial = screen.formResposta.value
            .flagranteSocial.copy(
                profissoes = newValue,
                profissaoID = profissao?.id  // atribui o ID encontrado (ou nulo se não houver)
            )
    )
    // Salva os dados sociais atualizados.
    salvarDadoSocial(screen, screen.formResposta)
}
