/*
 * Renders the legal-data section of a flagrante form: bail, first offence, drug types, charge,
 * most serious crime, amounts, place of arrest and courts. Each field shows a value from the
 * flagranteJuridico snapshot taken at composition. Each edit goes through the local mudar helper,
 * which rebuilds DadosCompletos with a changed copy of that section. TelaFlagrante supplies the
 * frame and uses flagranteJuridicoCloudSave to save.
 */
package org.prilelor.project.screens.flagranteScreens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.prilelor.project.components.formulario.CampoMultiplo
import org.prilelor.project.components.formulario.CampoSimNao
import org.prilelor.project.components.formulario.CampoTexto
import org.prilelor.project.components.formulario.TelaFormularioBase
import org.prilelor.project.components.inputs.ValorVisualTransformation
import org.prilelor.project.network.models.DadosCompletos
import unnamed.FlagranteJuridicos

// Tipos de droga que podem ser marcados
private val tiposDroga = listOf("Maconha", "Cocaína", "Crack", "Haxixe", "Drogas sintéticas", "Outra")

class FlagranteJuridicoScreen(formResposta: MutableState<DadosCompletos>) : TelaFormularioBase(formResposta, "flagrante") {

    @Composable
    override fun Content() {
        // This is a read-only snapshot for display. Writes do not start from it; they start from
        // formResposta.value at the moment of the edit.
        val juridico = formResposta.value.flagranteJuridico
        // mudar applies a transform such as copy(fianca = true) to the section as it is now, then
        // assigns a new DadosCompletos to formResposta. The assignment is what makes Compose
        // recompose the screen. Reading the section again inside mudar means two edits in one
        // frame build on each other instead of on a stale snapshot.
        fun mudar(f: FlagranteJuridicos.() -> FlagranteJuridicos) {
            formResposta.value = formResposta.value.copy(flagranteJuridico = formResposta.value.flagranteJuridico.f())
        }
        TelaFlagrante(this, "Dados Jurídicos", ::flagranteJuridicoCloudSave) {
            CampoSimNao("Foi arbitrada fiança?", juridico.fianca) { mudar { copy(fianca = it) } }
            // A VisualTransformation changes only how the text is drawn, so valorFianca keeps the
            // raw typed string. maxDigitos = 12 limits its length, the same cap the other money
            // fields use.
            CampoTexto("Valor da Fiança", juridico.valorFianca, false, ValorVisualTransformation(), maxDigitos = 12) { mudar { copy(valorFianca = it) } }
            CampoSimNao("Réu primário?", juridico.primario) { mudar { copy(primario = it) } }
            // The options come from the fixed tiposDroga list. Whatever selection the callback
            // returns replaces tipoDroga as a whole.
            CampoMultiplo("Tipo de Droga", tiposDroga, juridico.tipoDroga) { mudar { copy(tipoDroga = it) } }
            CampoTexto("Imputação", juridico.imputacao, true) { mudar { copy(imputacao = it) } }
            CampoTexto("Crime Mais Grave", juridico.crimeMaisGrave) { mudar { copy(crimeMaisGrave = it) } }
            CampoTexto("Valor da Imputação", juridico.valorImputacao) { mudar { copy(valorImputacao = it) } }
            CampoTexto("Local da Prisão", juridico.localPrisao, true) { mudar { copy(localPrisao = it) } }
            CampoTexto("Gramas", juridico.gramas) { mudar { copy(gramas = it) } }
            CampoTexto("Substância", juridico.substancia) { mudar { copy(substancia = it) } }
            CampoTexto("Vara Criminal", juridico.varaCriminal) { mudar { copy(varaCriminal = it) } }
            CampoTexto("Vara Responsável", juridico.varaResponsavel, true) { mudar { copy(varaResponsavel = it) } }
        }
    }
}
