/*
 * Runs the whole desktop UI from DesktopScreens and logs in against the stub server, with
 * StubServidor.garantir and limparNebula run before each test. entrar types only the non-empty
 * values, clicks Entrar and waits until either the menu or a marked error label shows. As a
 * result, each test continues only once the login outcome is on screen. The tests then check error
 * marking, logout, and that each menu entry opens its form.
 */
package org.prilelor.project

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import screens.DesktopScreens

class LoginTest {
    @get:Rule
    val rule = createComposeRule()

    @Before
    fun preparar() { StubServidor.garantir(); limparNebula() }

    private fun entrar(usuario: String, senha: String) {
        // Empty values are not typed, which is how campoVazioMarcaOsDoisCampos leaves the password
        // blank.
        if (usuario.isNotEmpty()) rule.onNodeWithText("Usuário").performTextInput(usuario)
        if (senha.isNotEmpty()) rule.onNodeWithText("Senha").performTextInput(senha)
        rule.onNodeWithText("Entrar").performClick()
        // Formulários means success and *Usuário means failure. Waiting for either replaces a
        // fixed sleep, and waitUntil throws once 10_000 ms pass without one.
        rule.waitUntil(10_000) { rule.onAllNodesWithTextExists("Formulários") || rule.onAllNodesWithTextExists("*Usuário") }
    }

    @Test
    fun senhaErradaMarcaOsDoisCamposEFicaNoLogin() {
        rule.setContent { DesktopScreens() }
        entrar("servidor", "errada")
        rule.onNodeWithText("*Usuário").assertIsDisplayed()
        rule.onNodeWithText("*Senha").assertIsDisplayed()
        rule.onNodeWithText("Entrar").assertIsDisplayed()
    }

    @Test
    fun campoVazioMarcaOsDoisCampos() {
        rule.setContent { DesktopScreens() }
        entrar("servidor", "")
        rule.onNodeWithText("*Usuário").assertIsDisplayed()
        rule.onNodeWithText("*Senha").assertIsDisplayed()
    }

    @Test
    fun cadaEntradaDoMenuAbre() {
        rule.setContent { DesktopScreens() }
        entrar("servidor", "nebula123")
        // Each pair is a menu entry plus a section title shown only by its form. Home returns to
        // the menu before the next entry is clicked.
        listOf("Flagrante" to "Conferência de Dados", "Presídio" to "Necessidades Básicas", "Pensão" to "Condição da Cela").forEach { (entrada, secao) ->
            rule.onNodeWithText(entrada).performClick()
            rule.onNodeWithText(secao).assertIsDisplayed()
            rule.onNodeWithText("Número do Processo*").assertIsDisplayed()
            rule.onNodeWithText("Home").performClick()
        }
        rule.onNodeWithText("Formulários Salvos").performClick()
        rule.onNodeWithText("Assistido").assertIsDisplayed()
    }

    @Test
    fun loginAbreOMenuEOLogoutVolta() {
        rule.setContent { DesktopScreens() }
        entrar("servidor", "nebula123")
        rule.onNodeWithText("Formulários").assertIsDisplayed()
        rule.onNodeWithText("Logout").performClick()
        rule.onNodeWithText("Entrar").assertIsDisplayed()
    }
}

/**
 * True when at least one node carries the text. Unlike onNodeWithText it does not throw when there
 * are none or several, which the waitUntil condition needs.
 */
fun androidx.compose.ui.test.junit4.ComposeContentTestRule.onAllNodesWithTextExists(texto: String) =
    onAllNodes(androidx.compose.ui.test.hasText(texto)).fetchSemanticsNodes().isNotEmpty()
