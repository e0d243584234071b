/*
 * Drives the flagrante form screens inside a Voyager Navigator under a Compose test rule. Each
 * test checks both the messages on screen and the JSON written under nebula. Every screen receives
 * a mutableStateOf holding DadosCompletos. Tests find fields by their labels, type into them,
 * click Salvar and read the saved file back through JsonReader.loadJson or arquivoDoFormulario.
 * StubServidor.garantir and limparNebula run before each test.
 */
package org.prilelor.project

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertWidthIsAtLeast
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import cafe.adriel.voyager.navigator.Navigator
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.prilelor.project.network.models.DadosCompletos
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.height
import org.prilelor.project.screens.flagranteScreens.FlagranteConferenciaDeDados
import org.prilelor.project.screens.flagranteScreens.FlagranteDefendidoScreen
import org.prilelor.project.screens.flagranteScreens.FlagranteSolarScreen
import org.prilelor.project.shared.JsonReader

class FormularioFlagranteTest {
    @get:Rule
    val rule = createComposeRule()

    @Before
    fun preparar() { StubServidor.garantir(); limparNebula() }

    @Test
    fun processoEmBrancoERecusadoComMensagemQueSome() {
        // Only the name is typed, so the process number stays blank.
        rule.setContent { Navigator(FlagranteSolarScreen(mutableStateOf(DadosCompletos()))) }
        rule.onNodeWithText("Nome do Assistido*").performTextInput("Maria da Silva")
        rule.onNodeWithText("Salvar").performClick()
        rule.onNodeWithText("Preencha o número do processo", substring = true).assertIsDisplayed()
        // When the save is refused, the formulario/flagrante folder is not even created.
        assertFalse(java.io.File(nebula, "formulario/flagrante").exists())
        // The test clock only moves when advanced by hand. Jumping 3.5 seconds and then waiting
        // for idle lets the message's removal be recomposed.
        rule.mainClock.advanceTimeBy(3500)
        rule.waitForIdle()
        assertTrue(rule.onAllNodes(hasText("Preencha o número do processo", substring = true)).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun salvaSecaoPorSecaoNoMesmoArquivo() {
        rule.setContent { Navigator(FlagranteSolarScreen(mutableStateOf(DadosCompletos()))) }
        rule.onNodeWithText("Número do Processo*").performTextInput("0007")
        rule.onNodeWithText("Nome do Assistido*").performTextInput("Maria da Silva")
        rule.onNodeWithText("Salvar").performClick()
        // The defendant name and process number together give the file name, e.g.
        // maria_da_silva_0007.json, following the pattern JsonReaderTest checks for 0001.
        val arquivo = arquivoDoFormulario("flagrante", "Maria da Silva", "0007")
        assertTrue(arquivo.exists())
        // Switching to the Dados Jurídicos section and saving again must write into the same file,
        // so both sections' fields are read back from it.
        rule.onNodeWithText("Dados Jurídicos").performClick()
        rule.onNodeWithText("Imputação*").performTextInput("Art. 155")
        rule.onNodeWithText("Salvar").performClick()
        val salvo = JsonReader.loadJson("flagrante/${arquivo.name}")
        assertEquals("Maria da Silva", salvo.flagranteSolar.dados.nomeDefendido)
        assertEquals("Art. 155", salvo.flagranteJuridico.imputacao)
        assertEquals("flagrante", salvo.flagranteSolar.dados.formulario)
        // Only two fields are filled, so the saved status stays Incompleto.
        assertEquals("Incompleto", salvo.flagranteSolar.dados.status)
    }

    @Test
    fun conferenciaMarcaCompletoOuNomeiaOQueFalta() {
        val incompleto = flagranteCompleto(processo = "0008").let {
            // flagranteSolar wraps dados, so the copy rebuilds the wrapper around a copied dados
            // with nomeMae blank.
            it.copy(flagranteSolar = unnamed.FlagranteSolar(it.flagranteSolar.dados.copy(nomeMae = "")))
        }
        val estado = mutableStateOf(incompleto)
        rule.setContent { Navigator(FlagranteConferenciaDeDados(estado)) }
        rule.onNodeWithText("pendentes: Nome da Mãe", substring = true).assertIsDisplayed()
        // Opening the conferência screen saves on its own: the file holds Incompleto before any
        // click. Asking for just the process number still finds the file, as JsonReaderTest also
        // shows for pensao.
        assertEquals("Incompleto", JsonReader.loadJson("flagrante/0008.json").flagranteSolar.dados.status)

        // The state is changed from outside the screen; the Salvar click that follows rechecks the
        // form with nomeMae filled.
        estado.value = estado.value.copy(flagranteSolar = unnamed.FlagranteSolar(estado.value.flagranteSolar.dados.copy(nomeMae = "Joana")))
        rule.onNodeWithText("Salvar").performClick()
        rule.onNodeWithText("Formulário completo", substring = true).assertIsDisplayed()
        assertEquals("Completo", JsonReader.loadJson("flagrante/0008.json").flagranteSolar.dados.status)
    }

    // Na janela padrão (800×600) o título longo quebra e o cabeçalho guarda o status numa linha e o Salvar inteiro
    @Test
    fun cabecalhoMostraStatusESalvarNaJanelaPadrao() {
        val estado = mutableStateOf(flagranteCompleto(processo = "0009"))
        rule.setContent { Box(Modifier.requiredSize(800.dp, 600.dp)) { Navigator(FlagranteDefendidoScreen(estado)) } }
        // Unclipped bounds keep their full height even when cut off, so a status line that wrapped
        // would measure 30 dp or more.
        assertTrue(rule.onNodeWithText("Status: ", substring = true).getUnclippedBoundsInRoot().height < 30.dp)
        // The width check ensures the button is not squeezed. The click then proves saving still
        // works at this size.
        rule.onNodeWithText("Salvar").assertWidthIsAtLeast(40.dp).performClick()
        assertTrue(arquivoDoFormulario("flagrante", "Maria da Silva", "0009").exists())
    }
}
