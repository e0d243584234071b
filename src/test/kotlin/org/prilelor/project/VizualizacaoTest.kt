/*
 * UI tests for the saved-forms list screen. Before each test the stub server is started if needed,
 * local storage is wiped, and two completed forms are saved: one of type "flagrante" and one of
 * type "pensao". Each test renders VizualizacaoFormulario inside a Navigator and waits up to 5
 * seconds for the list to load. Rows are then found by comparing their on-screen positions.
 */
package org.prilelor.project

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cafe.adriel.voyager.navigator.Navigator
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.prilelor.project.screens.visualizarFormularios.VizualizacaoFormulario

class VizualizacaoTest {
    @get:Rule
    val rule = createComposeRule()

    @Before
    fun preparar() {
        StubServidor.garantir()
        limparNebula()
        // The formulario field is set to the same type name used as the save key, which is the
        // name arquivoDoFormulario later uses to find the file.
        salvarNoJsonReader(flagranteCompleto().also { it.flagranteSolar.dados.formulario = "flagrante" }, "flagrante")
        salvarNoJsonReader(pensaoCompleta().also { it.pensaoSolar.dados.formulario = "pensao" }, "pensao")
    }

    @Test
    fun listaEReabreComOsDados() {
        rule.setContent { Navigator(VizualizacaoFormulario()) }
        rule.waitUntil(5000) { rule.onAllNodes(hasText("Maria da Silva")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Pedro Lima").assertIsDisplayed()
        rule.onAllNodesWithText("02/03/2026").onFirst().assertIsDisplayed()
        rule.onNodeWithText("Flagrante").assertIsDisplayed()
        // Editar reabre o formulário na seção do Solar, com os dados salvos
        val linhas = rule.onAllNodesWithText("Editar")
        // Maria's "Editar" button is picked by position. Index 2 is used when the "Pensão" row
        // exists and Maria's row is lower than Pedro's; otherwise index 1 is used. Index 0 is
        // never clicked.
        val indice = if (rule.onAllNodes(hasText("Pensão")).fetchSemanticsNodes().isNotEmpty() &&
            rule.onAllNodes(hasText("Maria da Silva")).fetchSemanticsNodes().first().boundsInRoot.top >
            rule.onAllNodes(hasText("Pedro Lima")).fetchSemanticsNodes().first().boundsInRoot.top) 2 else 1
        linhas[indice].performClick()
        rule.onNodeWithText("Maria da Silva").assertIsDisplayed()
        rule.onNodeWithText("Número do Processo*").assertIsDisplayed()
    }

    @Test
    fun excluiDepoisDaConfirmacao() {
        // The file handle is taken before the screen is shown, so the same file can be checked
        // before and after deletion.
        val arquivo = arquivoDoFormulario("pensao", "Pedro Lima", "0003")
        rule.setContent { Navigator(VizualizacaoFormulario()) }
        rule.waitUntil(5000) { rule.onAllNodes(hasText("Pedro Lima")).fetchSemanticsNodes().isNotEmpty() }
        val caixas = rule.onAllNodes(isToggleable())
        val pedroEmCima = rule.onAllNodes(hasText("Pedro Lima")).fetchSemanticsNodes().first().boundsInRoot.top <
            rule.onAllNodes(hasText("Maria da Silva")).fetchSemanticsNodes().first().boundsInRoot.top
        // Same position rule as the edit test: Pedro's checkbox is at index 1 when his row is on
        // top, otherwise at index 2.
        caixas[if (pedroEmCima) 1 else 2].performClick()
        rule.onNodeWithContentDescription("Excluir selecionados").performClick()
        // Pressing the delete icon only opens the confirmation, so the file must still be on disk
        // here.
        assertTrue(arquivo.exists())
        rule.onNodeWithText("Confirmar").performClick()
        rule.waitUntil(5000) { rule.onAllNodes(hasText("Pedro Lima")).fetchSemanticsNodes().isEmpty() }
        assertFalse(arquivo.exists())
        // Only the selected form is removed. Maria's flagrante file must still be present.
        assertTrue(arquivoDoFormulario("flagrante", "Maria da Silva", "0001").exists())
    }
}
