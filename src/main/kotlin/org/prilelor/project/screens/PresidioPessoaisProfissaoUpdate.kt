package org.prilelor.project.screens

import org.prilelor.project.network.models.PresidioPessoais
import org.prilelor.project.org.nebula.project.network.models.JsonProfissoesClass

/**
 * Função utilitária para atualizar o formulário com os dados de profissão,
 * e salvar os dados pessoais.
 *
 * @param screen Instância da tela [PresidioPessoaisScreen].
 * @param pessoais Dados de [PresidioPessoais] de quando a busca começou; a atualização usa os
 *   atuais de formResposta.
 * @param newValue Novo valor digitado para a profissão.
 * @param profissao Objeto retornado da busca da profissão (pode ser nulo).
 */
internal fun presidioPessoaisProfissaoUpdate(
    screen: PresidioPessoaisScreen,
    pessoais: PresidioPessoais,
    newValue: String,
    profissao: JsonProfissoesClass?
) {

// Atualiza o formulário com o novo id_profissao, sobre os dados pessoais atuais (edições feitas
// durante a busca ficam).
    screen.formResposta.value = screen.formResposta.value.copy(
        presidioPessoais = screen.formResposta.value.presidioPessoais.copy(
            profissoes = newValue,
            profissaoID = profissao?.id  // atribui o ID encontrado (ou nulo se não houver)
        )
    )
    // This reads back the value just assigned, so it prints null when the lookup found nothing.
    // Saving comes after the assignment, so the save sees the new state.
    println("formResposta atualizado: ${screen.formResposta.value.presidioPessoais.profissaoID}")

// Salva os dados pessoais atualizados.
    salvarDadosPessoais(screen, screen.formResposta)
}
