/*
 * Holds the shared frame and the save path for the sections of one form. A TelaFormularioBase owns
 * formResposta, which every section shares, along with the save-message and cloud-indicator state.
 * dadosSolarDe and comDadosSolar pick the route's Solar block inside DadosCompletos. Pressing
 * Salvar calls salvarFormulario, which checks the process number, stamps the status, writes
 * through JsonReader and sets showCloudSaving. That flag starts cloudSave through an effect in
 * TelaFormulario. A status other than "Incompleto" asks DispathContext to send. TelaSecoes adds
 * navigation by pushing each section's screen with the same formResposta.
 */
package org.prilelor.project.components.formulario

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import dorbenor.composeapp.generated.resources.Res
import dorbenor.composeapp.generated.resources.cloud_done
import dorbenor.composeapp.generated.resources.cloud_saving
import dorbenor.composeapp.generated.resources.save
import kotlinx.serialization.json.Json
import org.jetbrains.compose.resources.painterResource
import org.prilelor.project.components.navBar.Navbar
import org.prilelor.project.context.AuthContext
import org.prilelor.project.network.models.DadosCompletos
import org.prilelor.project.network.models.DadosSolar
import org.prilelor.project.network.models.PensaoSolar
import org.prilelor.project.network.models.PresidioSolar
import org.prilelor.project.org.nebula.project.context.dispathContext.DispathContext
import org.prilelor.project.org.nebula.project.shared.formIsValidFlagrante
import org.prilelor.project.org.nebula.project.shared.formIsValidPensao
import org.prilelor.project.org.nebula.project.shared.formIsValidPresidio
import org.prilelor.project.screens.telaDeLogin.LoginScreen
import org.prilelor.project.shared.JsonReader
import unnamed.FlagranteSolar

/**
 * Base das seções de formulário: todas as seções de um formulário dividem o mesmo formResposta.
 * rota é "flagrante", "presidio" ou "pensao".
 */
abstract class TelaFormularioBase(val formResposta: MutableState<DadosCompletos>, val rota: String) : Screen {
    /**
     * uniqueScreenKey gives each instance its own key, so two instances of one section class are
     * separate entries on the navigator stack.
     */
    override val key: ScreenKey = uniqueScreenKey

    /**
     * This is the message shown under the title. An empty string means there is no message.
     */
    val emptyInput = mutableStateOf("")
    /**
     * salvarFormulario turns this on after a successful save, and it is handed to cloudSave
     * together with showCloudDone.
     */
    val showCloudSaving = mutableStateOf(false)
    val showCloudDone = mutableStateOf(false)

    // Salva o formulário inteiro em ~/.nebula/formulario/<rota>/ com o status do seu validador
    fun salvar() = salvarFormulario(rota, formResposta, emptyInput, showCloudSaving)
}

// Dados do Solar do formulário da rota
fun dadosSolarDe(rota: String, dados: DadosCompletos): DadosSolar = when (rota) {
    "flagrante" -> dados.flagranteSolar.dados
    "presidio" -> dados.presidioSolar.dados
    else -> dados.pensaoSolar.dados
}

// Troca os dados do Solar do formulário da rota
fun comDadosSolar(rota: String, dados: DadosCompletos, solar: DadosSolar): DadosCompletos = when (rota) {
    "flagrante" -> dados.copy(flagranteSolar = FlagranteSolar(solar))
    "presidio" -> dados.copy(presidioSolar = PresidioSolar(solar))
    else -> dados.copy(pensaoSolar = PensaoSolar(solar))
}

/**
 * Recusa o salvamento sem número de processo (mensagem em emptyInput). Senão marca o status
 * ("Completo" quando o validador do formulário passa, "Incompleto" senão), grava pelo JsonReader
 * e liga o indicador de salvamento.
 */
fun salvarFormulario(
    rota: String,
    dados: MutableState<DadosCompletos>,
    emptyInput: MutableState<String>,
    showCloudSaving: MutableState<Boolean>
): Boolean {
    // The Solar block is read from the current value of the shared state.
    val solar = dadosSolarDe(rota, dados.value)
    // A blank process number stops the save. Nothing is written, the cloud flags stay as they are,
    // and false is returned.
    if (solar.numeroProcesso.isBlank()) {
        emptyInput.value = "Preencha o número do processo (Dados do Solar) para salvar."
        return false
    }
    // Each route uses its own validator. Any route other than "flagrante" or "presidio" falls to
    // the pensão validator.
    val valido = when (rota) {
        "flagrante" -> formIsValidFlagrante(dados.value)
        "presidio" -> formIsValidPresidio(dados.value)
        else -> formIsValidPensao(dados.value)
    }
    // The status and formulario fields are set on a copy. For example, a valid "presidio" form
    // gets status "Completo" and formulario "presidio".
    val atualizado = comDadosSolar(rota, dados.value, solar.copy(status = if (valido) "Completo" else "Incompleto", formulario = rota))
    // The whole DadosCompletos is serialized and passed to JsonReader.updateJson with the route.
    // The shared state then takes what updateJson returns, not atualizado.
    dados.value = JsonReader.updateJson(Json.encodeToString(DadosCompletos.serializer(), atualizado), rota)
    // This flag starts cloudSave through the effect in TelaFormulario. If the flag is already
    // true, the effect key does not change and cloudSave does not run again.
    showCloudSaving.value = true
    return true
}

/**
 * viewModel returns the existing AuthContext from the current ViewModelStoreOwner, so the
 * initializer runs only on first use.
 */
@Composable
fun lembrarAuthContext(): AuthContext = viewModel(factory = viewModelFactory { initializer { AuthContext() } })

/**
 * The factory runs only when this owner has no DispathContext yet. For an existing instance, the
 * authContext argument is not used.
 */
@Composable
fun lembrarDispathContext(authContext: AuthContext = lembrarAuthContext()): DispathContext =
    viewModel(factory = viewModelFactory { initializer { DispathContext(authContext) } })

/**
 * Moldura de uma seção: Navbar, menu lateral com as seções do formulário, título, botão Salvar
 * com o indicador de nuvem, a mensagem de emptyInput e os campos.
 */
@Composable
fun TelaFormulario(
    tela: TelaFormularioBase,
    titulo: String,
    secoes: List<String>,
    aoEscolherSecao: (String) -> Unit,
    cloudSave: suspend (MutableState<Boolean>, MutableState<Boolean>) -> Unit,
    clearInput: suspend (MutableState<String>) -> Unit,
    conteudo: @Composable ColumnScope.() -> Unit
) {
    // currentOrThrow throws when no Voyager navigator is present in the composition.
    val navigator = LocalNavigator.currentOrThrow
    val dispatch = lembrarDispathContext()
    // The status is read again on every recomposition, so it follows the latest save.
    val status = dadosSolarDe(tela.rota, tela.formResposta.value).status

    // Um formulário concluído pede envio ao DispathContext
    LaunchedEffect(status) { if (status != "Incompleto") dispatch.shouldSend.value = true }
    // The effect is keyed on the flag's value and calls cloudSave only when it has become true.
    // Both flags are passed so cloudSave can change them.
    LaunchedEffect(tela.showCloudSaving.value) {
        if (tela.showCloudSaving.value) cloudSave(tela.showCloudSaving, tela.showCloudDone)
    }
    // clearInput runs on every change of the message, including the change back to empty.
    LaunchedEffect(tela.emptyInput.value) { clearInput(tela.emptyInput) }

    Column(Modifier.fillMaxSize()) {
        // Leaving replaces the whole stack with LoginScreen, so going back cannot return to the
        // form.
        Navbar(sair = { navigator.replaceAll(LoginScreen) })
        Row(Modifier.fillMaxSize()) {
            Column(
                Modifier.width(260.dp).fillMaxHeight().background(Color(0xFF0F5952)).padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                secoes.forEach { secao ->
                    val atual = secao.replace("\n", " ") == titulo
                    TextButton(
                        onClick = { aoEscolherSecao(secao) },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(20.dp),
                        colors = ButtonDefaults.textButtonColors(
                            backgroundColor = if (atual) Color(0xFF32968C) else Color.Transparent,
                            contentColor = Color.White
                        )
                    ) {
                        Text(secao, fontWeight = if (atual) FontWeight.Bold else FontWeight.Normal)
                    }
                }
            }
            // weight(1f) gives this column all the width left after the 260 dp side menu.
            Column(Modifier.weight(1f).fillMaxHeight().padding(24.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(titulo, Modifier.weight(1f), fontSize = 26.sp, fontWeight = FontWeight.Bold, color = Color(0xFF0F5952))
                    if (tela.showCloudSaving.value) {
                        Image(painterResource(Res.drawable.cloud_saving), "cloud_saving", Modifier.size(30.dp))
                        Text("Salvando...", Modifier.padding(start = 4.dp))
                    }
                    // The two cloud indicators are independent, so both show if both flags are
                    // true.
                    if (tela.showCloudDone.value) {
                        Image(painterResource(Res.drawable.cloud_done), "cloud_done", Modifier.size(30.dp))
                        Text("Salvo", Modifier.padding(start = 4.dp))
                    }
                    Spacer(Modifier.width(16.dp))
                    // Only the exact text "Incompleto" is red. Any other status, such as
                    // "Completo" or "Aguardando Conexão", is green.
                    Text("Status: $status", color = if (status == "Incompleto") Color(0xFFB3261E) else Color(0xFF2E7D32))
                    Spacer(Modifier.width(16.dp))
                    Button(
                        onClick = { tela.salvar() },
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF0F5952), contentColor = Color.White)
                    ) {
                        Image(painterResource(Res.drawable.save), null, Modifier.size(20.dp))
                        Text("Salvar", Modifier.padding(start = 8.dp))
                    }
                }
                if (tela.emptyInput.value.isNotEmpty()) {
                    Text(tela.emptyInput.value, color = Color(0xFFB3261E), fontWeight = FontWeight.Bold)
                }
                // Only the fields scroll, so the header, the Salvar button and the side menu stay
                // in place.
                Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    conteudo()
                }
            }
        }
    }
}

/**
 * Moldura das seções de um formulário cujo menu lateral abre cada seção pelo seu construtor, com o
 * mesmo formResposta.
 */
@Composable
fun TelaSecoes(
    tela: TelaFormularioBase,
    titulo: String,
    secoes: List<Pair<String, (MutableState<DadosCompletos>) -> Screen>>,
    cloudSave: suspend (MutableState<Boolean>, MutableState<Boolean>) -> Unit,
    clearInput: suspend (MutableState<String>) -> Unit,
    conteudo: @Composable () -> Unit
) {
    val navigator = LocalNavigator.currentOrThrow
    // The chosen label is looked up with first, which takes the first pair with that label. The
    // pushed screen gets the same formResposta, so edits carry across sections, and going back
    // returns to the previous section's instance.
    TelaFormulario(
        tela, titulo, secoes.map { it.first },
        { escolhida -> navigator.push(secoes.first { it.first == escolhida }.second(tela.formResposta)) },
        cloudSave, clearInput
    ) { conteudo() }
}
