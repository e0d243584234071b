/*
 * Lists every saved form found under the user's form folder. The user can open a form for editing,
 * or mark several and delete them after a confirmation. Rows live in listaFormularios, and
 * checkboxStates holds one mark per row index. formsDelete holds the ids of the marked rows, where
 * an id is the file path relative to the folder, built by idDoFormulario. Reloads are driven by
 * the dispatch context's reloadTrigger and always reset the marks. The top-level functions below
 * load the rows, toggle an id, delete the marked files and reload, and open a form in its first
 * section.
 */
package org.prilelor.project.screens.visualizarFormularios

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import java.io.File
import org.prilelor.project.components.formulario.lembrarDispathContext
import org.prilelor.project.components.navBar.Navbar
import org.prilelor.project.org.example.project.components.checkbox.CheckAll
import org.prilelor.project.org.nebula.project.components.buttons.ModalConfirmacao
import org.prilelor.project.screens.PresidioSolarScreen
import org.prilelor.project.screens.flagranteScreens.FlagranteSolarScreen
import org.prilelor.project.screens.pensaoScreens.PensaoSolarScreen
import org.prilelor.project.screens.telaDeLogin.LoginScreen
import org.prilelor.project.shared.JsonReader
import rg.nebula.project.components.TesteTabela2.Formulario

/**
 * Tela dos formulários salvos em ~/.nebula/formulario: uma linha por formulário, com edição,
 * marcação e exclusão dos marcados. A lista recarrega quando o DispathContext avisa (reloadTrigger).
 */
class VizualizacaoFormulario : Screen {
    /**
     * uniqueScreenKey gives each instance its own key, so pushing a second VizualizacaoFormulario
     * does not collide with one already on the stack.
     */
    override val key: ScreenKey = uniqueScreenKey

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val dispatch = lembrarDispathContext()
        val listaFormularios = remember { mutableStateListOf<Formulario>() }
        val formsDelete = remember { mutableStateListOf<String>() }
        val showDialog = remember { mutableStateOf(false) }
        // This folder is the root for the file walk, and each row id is a path relative to it.
        val jsonPath = remember { File(System.getProperty("user.home"), ".nebula/formulario") }
        // checkboxStates is index-aligned with listaFormularios: entry i is the box of row i. Any
        // change to the row list must be followed by a rebuild of the states, which is what
        // resetarMarcacoes does.
        val checkboxStates = remember { mutableStateListOf<Boolean>() }

        // Um estado de checkbox por linha, todos desmarcados a cada recarga
        val resetarMarcacoes = {
            checkboxStates.clear()
            checkboxStates.addAll(List(listaFormularios.size) { false })
        }

        // The effect is keyed on the trigger's value, so each change cancels and restarts it. The
        // list is reloaded first, then the marks are reset to the new row count.
        LaunchedEffect(dispatch.reloadTrigger.value) {
            loadFormulariosInitial(listaFormularios, jsonPath)
            resetarMarcacoes()
        }

        // O CheckAll muda só os estados: formsDelete acompanha os ids das linhas marcadas
        LaunchedEffect(checkboxStates.toList()) {
            // For example, three rows with states [true, false, true] give the ids of rows 0 and
            // 2. getOrElse treats a missing state as unmarked while the states list is shorter
            // than the rows during a reload.
            val marcados = listaFormularios.filterIndexed { i, _ -> checkboxStates.getOrElse(i) { false } }.map { idDoFormulario(it) }
            // The comparison is ordered, so ids appended by row clicks in click order are
            // rewritten in row order. When the two lists already match, nothing is written.
            if (formsDelete.toList() != marcados) {
                formsDelete.clear()
                formsDelete.addAll(marcados)
            }
        }

        if (showDialog.value) {
            // confirmDeleteAction(...) returns a function that is invoked at once with (). All
            // boxes are cleared afterwards, sized to listaFormularios as it stands then.
            ModalConfirmacao(
                mensagem = "Deseja excluir os formulários selecionados?",
                onConfirm = {
                    confirmDeleteAction(formsDelete, listaFormularios, jsonPath, showDialog)()
                    resetarMarcacoes()
                },
                onDismiss = { showDialog.value = false }
            )
        }

        Column(Modifier.fillMaxSize()) {
            Navbar(sair = { navigator.replaceAll(LoginScreen) })
            Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Formulários Salvos", fontSize = 26.sp, fontWeight = FontWeight.Bold, color = Color(0xFF0F5952))
                    Spacer(Modifier.weight(1f))
                    ConfirmDeletionOpener(showDialog)
                }
                Row(
                    Modifier.fillMaxWidth().background(Color(0xFF0F5952)).padding(horizontal = 12.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CheckAll(checkboxStates, "Todos")
                    Spacer(Modifier.width(16.dp))
                    // Each header label uses Celula with weight 1f, like the row cells below, and
                    // Editar has the same fixed 100 dp as the row buttons, so the columns line up.
                    listOf("Formulário", "Processo", "Assistido", "Data", "Status").forEach {
                        Celula(it, Color.White, FontWeight.Bold)
                    }
                    Text("Editar", Modifier.width(100.dp), color = Color.White, fontWeight = FontWeight.Bold)
                }
                LazyColumn(Modifier.fillMaxWidth()) {
                    // The id is derived from the row's data on each composition rather than
                    // stored. Marking, deletion and editing all use it.
                    itemsIndexed(listaFormularios) { i, form ->
                        val id = idDoFormulario(form)
                        Row(
                            Modifier.fillMaxWidth().padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A click sets checkboxStates[i] and also toggles the id through
                            // addOrDeleteFormAction. The effect keyed on the states then
                            // reconciles formsDelete with the marks.
                            Checkbox(
                                checked = checkboxStates.getOrElse(i) { false },
                                onCheckedChange = { marcado ->
                                    checkboxStates[i] = marcado
                                    addOrDeleteFormAction(formsDelete)(id)
                                },
                                colors = CheckboxDefaults.colors(checkedColor = Color(0xFF32968C))
                            )
                            Spacer(Modifier.width(4.dp))
                            Celula(form.formulario)
                            Celula(form.processos)
                            Celula(form.assistido)
                            Celula(form.dataDeCriacao)
                            // The status text gets its colour from corDoStatus and is shown in
                            // bold.
                            Celula(form.status, corDoStatus(form.status), FontWeight.Bold)
                            // editFormAction(navigator) returns a function that is called with the
                            // row id and the form's display name.
                            Button(
                                onClick = { editFormAction(navigator)(id, form.formulario) },
                                modifier = Modifier.width(100.dp),
                                colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF0F5952), contentColor = Color.White)
                            ) { Text("Editar") }
                        }
                        Divider()
                    }
                }
            }
        }
    }
}

@Composable
private fun RowScope.Celula(texto: String, cor: Color = Color.Black, peso: FontWeight = FontWeight.Normal) {
    // weight(1f) gives every cell an equal share of the row width left after the fixed-width
    // items. The RowScope receiver limits this helper to use inside a Row.
    Text(texto, Modifier.weight(1f).padding(end = 8.dp), color = cor, fontWeight = peso)
}

/**
 * Incompleto and Completo each get their own colour. Any other status, including an empty one,
 * gets the third colour.
 */
private fun corDoStatus(status: String): Color = when (status) {
    "Incompleto" -> Color(0xFFB3261E)
    "Completo" -> Color(0xFF2E7D32)
    else -> Color(0xFFE69500)
}

// Caminho do arquivo relativo à pasta dos JSON, no mesmo formato em que JsonReader.updateJson grava
fun idDoFormulario(form: Formulario): String {
    // The three known display names map to route folders without accents. Any other name is simply
    // lowercased, for example "Outro" becomes "outro".
    val rota = when (form.formulario) {
        "Flagrante" -> "flagrante"
        "Presídio" -> "presidio"
        "Pensão" -> "pensao"
        else -> form.formulario.lowercase()
    }
    // For example, "Pensão" with processos "123" gives "pensao/<normalised assistido>_123.json".
    // Only the assistido part is normalised; processos is inserted as it is.
    return "$rota/" + JsonReader.normalizarNomeArquivo(form.assistido) + "_" + form.processos + ".json"
}

/**
 * Recarrega a lista com todos os *.json da pasta; um arquivo que não pode ser lido é pulado.
 */
fun loadformularios(listaFormularios: SnapshotStateList<Formulario>, jsonPath: File) {
    listaFormularios.clear()
    // walkTopDown descends into subfolders, so the files in every route folder are read in a
    // single pass.
    jsonPath.walkTopDown()
        .filter { it.isFile && it.extension == "json" }
        .forEach { arquivo ->
            try {
                // loadJson receives the path relative to jsonPath, and every row that Tabela
                // builds from the file is appended.
                listaFormularios.addAll(Tabela(JsonReader.loadJson(arquivo.relativeTo(jsonPath).path)))
            } catch (e: Exception) {
                // An exception is only printed, so one unreadable file does not stop the rest from
                // loading.
                println("Erro ao carregar ${arquivo.path}: ${e.message}")
            }
        }
}

// Marca o id para exclusão, ou desmarca se já estava marcado
fun add_or_delete_form(formsDelete: SnapshotStateList<String>, id: String) {
    // The id is removed if present and added if absent, so clicking twice returns to the original
    // list and no duplicates build up.
    if (id in formsDelete) formsDelete.remove(id) else formsDelete.add(id)
}

fun onConfirmDelete(
    formsDelete: SnapshotStateList<String>,
    listaFormularios: SnapshotStateList<Formulario>,
    jsonPath: File,
    showDialog: MutableState<Boolean>
) {
    // The steps run in this order: delete each marked id as given, empty the marks, close the
    // dialog, then reload the rows from disk.
    formsDelete.forEach { JsonReader.deleteJson(it) }
    formsDelete.clear()
    showDialog.value = false
    loadFormulariosAfterDelete(listaFormularios, jsonPath)
}

/**
 * caminhoArquivo é o id da linha e formulario o nome do formulário ("Flagrante", "Presídio" ou
 * "Pensão"): abre a primeira seção do formulário com os dados do arquivo.
 */
fun edit_form(navigator: Navigator, caminhoArquivo: String, formulario: String) {
    // loadJson receives the row id, a path relative to the folder. The file is read before the
    // form name is checked, so an unrecognised name reads the file but pushes nothing.
    val dados = mutableStateOf(JsonReader.loadJson(caminhoArquivo))
    when (formulario) {
        "Flagrante" -> navigator.push(FlagranteSolarScreen(dados))
        "Presídio" -> navigator.push(PresidioSolarScreen(dados))
        "Pensão" -> navigator.push(PensaoSolarScreen(dados))
    }
}
