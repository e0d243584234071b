package org.prilelor.project.screens.visualizarFormularios

// PLACEHOLDER
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import java.io.File
import kotlin.jvm.internal.Ref
import rg.nebula.project.components.TesteTabela2.Formulario

class VizualizacaoFormulario : Screen {
    @Composable
    override fun Content() {}
}
fun loadformularios(listaFormularios: SnapshotStateList<Formulario>, jsonPath: Ref.ObjectRef<File>) {}
fun add_or_delete_form(formsDelete: SnapshotStateList<String>, id: String) {}
fun onConfirmDelete(formsDelete: SnapshotStateList<String>, listaFormularios: SnapshotStateList<Formulario>, jsonPath: Ref.ObjectRef<File>, showDialog: MutableState<Boolean>) {}
fun edit_form(navigator: Navigator, pathImg: String, id: String) {}
