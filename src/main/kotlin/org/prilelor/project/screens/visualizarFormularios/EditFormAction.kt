package org.prilelor.project.screens.visualizarFormularios

import cafe.adriel.voyager.navigator.Navigator

/**
 * Função que cria a ação de editar um formulário.
 * @param [navigator] Navegador para trocar de tela.
 * @return Uma função que recebe dois textos e os repassa, junto com o navegador, para a edição do formulário.
 */
fun editFormAction(navigator: Navigator): (String, String) -> Unit = { caminhoArquivo, formulario ->
    edit_form(navigator, caminhoArquivo, formulario)
}
