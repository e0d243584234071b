/*
 * Checks the presídio and pensão section screens with one shared pattern. Each test starts from a
 * complete fixture with one field cleared and opens the screen in a Navigator. It then fills that
 * field, clicks Salvar and reads the file back to confirm the field and a status of Completo. The
 * conferência screen and the Sim - Especificar path are checked for the change from Incompleto to
 * Completo. A last test calls the profession lookups directly to show that edits made while they
 * run are kept.
 */
package org.prilelor.project

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.prilelor.project.network.models.DadosCompletos
import org.prilelor.project.screens.PresidioComplementarScreen
import org.prilelor.project.screens.PresidioCondicoesScreen
import org.prilelor.project.screens.PresidioNecessidadesScreen
import org.prilelor.project.screens.PresidioPessoaisScreen
import org.prilelor.project.screens.pensaoScreens.PensaoJuridicoScreen
import org.prilelor.project.screens.pensaoScreens.atualizaProfissaoPensao
import org.prilelor.project.screens.presidioPessoaisProfissaoLookup
import org.prilelor.project.screens.pensaoScreens.PensaoCondicaoCelaScreen
import org.prilelor.project.screens.pensaoScreens.PensaoConferenciaDeDadosScreen
import org.prilelor.project.shared.JsonReader

class SecoesPresidioPensaoTest {
    @get:Rule
    val rule = createComposeRule()

    @Before
    fun preparar() { StubServidor.garantir(); limparNebula() }

    // Abre a seção com os dados, digita no campo, salva e devolve o que ficou no arquivo
    private fun digitarESalvar(tela: Screen, campo: String, texto: String, arquivo: String): DadosCompletos {
        // The rule accepts setContent only once per test, so a test can use this helper at most
        // once.
        rule.setContent { Navigator(tela) }
        rule.onNodeWithText(campo).performTextInput(texto)
        rule.onNodeWithText("Salvar").performClick()
        // The path is the process number alone, e.g. presidio/0002.json for the presidioCompleto
        // fixture.
        return JsonReader.loadJson(arquivo)
    }

    /**
     * Applies f to a fresh presidioCompleto and wraps the result in state; presidioSem { this }
     * keeps the whole fixture.
     */
    private fun presidioSem(f: DadosCompletos.() -> DadosCompletos) = mutableStateOf(presidioCompleto().f())

    @Test
    fun complementar() {
        val estado = presidioSem { copy(presidioComplementar = presidioComplementar.copy(unidadePrisional = "")) }
        val salvo = digitarESalvar(PresidioComplementarScreen(estado), "Unidade Prisional*", "PDF I", "presidio/0002.json")
        assertEquals("PDF I", salvo.presidioComplementar.unidadePrisional)
        // Filling back the one cleared field must restore Completo on save.
        assertEquals("Completo", salvo.presidioSolar.dados.status)
    }

    @Test
    fun condicoesEstruturais() {
        val estado = presidioSem { copy(presidioCodicoesEstruturaisPrisao = presidioCodicoesEstruturaisPrisao.copy(solSemana = "")) }
        val salvo = digitarESalvar(PresidioCondicoesScreen(estado), "Banho de Sol durante a Semana*", "3h", "presidio/0002.json")
        assertEquals("3h", salvo.presidioCodicoesEstruturaisPrisao.solSemana)
        assertEquals("Completo", salvo.presidioSolar.dados.status)
    }

    @Test
    fun necessidadesEspecificarPedeODetalhe() {
        rule.setContent { Navigator(PresidioNecessidadesScreen(presidioSem { this })) }
        rule.onNodeWithText("Problemas com Água*").assertIsDisplayed()
        val botoes = rule.onAllNodes(androidx.compose.ui.test.hasText("Nenhum problema"))
        // Index 3 picks the fourth Nenhum problema option, the one for Problemas com Água, so this
        // depends on the order in which the screen lists its questions.
        botoes[3].performClick()
        rule.onNodeWithText("Sim - Especificar").performClick()
        rule.onNodeWithText("Salvar").performClick()
        // Saving Sim - Especificar without the detail stores Incompleto.
        assertEquals("Incompleto", JsonReader.loadJson("presidio/0002.json").presidioSolar.dados.status)
        // The detail field appears only after that choice and is labelled with the question name.
        rule.onNodeWithText("Especifique: Problemas com Água*").performTextInput("Água com cheiro")
        rule.onNodeWithText("Salvar").performClick()
        val salvo = JsonReader.loadJson("presidio/0002.json")
        assertEquals("Água com cheiro", salvo.presidioNecessidadesBasicas.aguaEspecificar)
        assertEquals("Completo", salvo.presidioSolar.dados.status)
    }

    @Test
    fun condicaoDaCela() {
        val estado = mutableStateOf(pensaoCompleta().let { it.copy(pensaoCondicaoCela = it.pensaoCondicaoCela.copy(problemaHigiene = "")) })
        val salvo = digitarESalvar(PensaoCondicaoCelaScreen(estado), "Problema com a Higiene*", "Sem sabão", "pensao/0003.json")
        assertEquals("Sem sabão", salvo.pensaoCondicaoCela.problemaHigiene)
        assertEquals("Completo", salvo.pensaoSolar.dados.status)
    }

    @Test
    fun conferenciaDaPensao() {
        val estado = mutableStateOf(pensaoCompleta().let { it.copy(pensaoJuridico = it.pensaoJuridico.copy(representacaoProcessual = "")) })
        rule.setContent { Navigator(PensaoConferenciaDeDadosScreen(estado)) }
        // The conferência screen names the missing field by its label and saves on opening.
        rule.onNodeWithText("pendentes: Representação Processual", substring = true).assertIsDisplayed()
        assertEquals("Incompleto", JsonReader.loadJson("pensao/0003.json").pensaoSolar.dados.status)
        estado.value = estado.value.copy(pensaoJuridico = estado.value.pensaoJuridico.copy(representacaoProcessual = "Defensoria"))
        rule.onNodeWithText("Salvar").performClick()
        rule.onNodeWithText("Formulário completo", substring = true).assertIsDisplayed()
        assertEquals("Completo", JsonReader.loadJson("pensao/0003.json").pensaoSolar.dados.status)
    }

    // A busca da profissão parte dos dados de quando o nome foi digitado; uma edição feita
    // enquanto ela corre fica no formulário e no arquivo
    @Test
    fun profissaoMantemEdicaoFeitaDuranteABusca() = runBlocking {
        val pensao = mutableStateOf(pensaoCompleta())
        val juridicoAntes = pensao.value.pensaoJuridico
        // The state is edited after juridicoAntes was taken, as if the user typed while the lookup
        // ran.
        pensao.value = pensao.value.copy(pensaoJuridico = juridicoAntes.copy(outro = "Editado"))
        // The lookup receives the older section but must apply profissoes on top of the current
        // state, so outro keeps its edit.
        PensaoJuridicoScreen(pensao).atualizaProfissaoPensao(juridicoAntes, "Agricultor") {}
        assertEquals("Editado", pensao.value.pensaoJuridico.outro)
        assertEquals("Agricultor", pensao.value.pensaoJuridico.profissoes)
        val presidio = presidioSem { this }
        val pessoaisAntes = presidio.value.presidioPessoais
        presidio.value = presidio.value.copy(presidioPessoais = pessoaisAntes.copy(mesesPresos = "7"))
        // The presídio lookup is checked through the file, which shows that its save kept the
        // newer mesesPresos.
        presidioPessoaisProfissaoLookup(PresidioPessoaisScreen(presidio), pessoaisAntes, "Agricultor")
        assertEquals("7", JsonReader.loadJson("presidio/0002.json").presidioPessoais.mesesPresos)
    }
}
