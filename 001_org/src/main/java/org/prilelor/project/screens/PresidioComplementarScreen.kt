package org.prilelor.project.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.prilelor.project.components.formulario.CampoMultiplo
import org.prilelor.project.components.formulario.CampoOpcoes
import org.prilelor.project.components.formulario.CampoSimNao
import org.prilelor.project.components.formulario.CampoTexto
import org.prilelor.project.components.formulario.TelaFormularioBase
import org.prilelor.project.components.utils.corPeleParaId
import org.prilelor.project.components.utils.tipoGeneroParaId
import org.prilelor.project.network.models.DadosCompletos
import org.prilelor.project.network.models.PresidioComplementar
import org.prilelor.project.shared.JsonReader

// Rótulos de tipoGeneroParaId, JsonReader.escolaridadeParaId e corPeleParaId
private val generos = listOf("Masculino", "Feminino", "Desconhecido / Não Informado", "Não Binário")
private val escolaridades = listOf(
    "Nenhuma (Analfabeto)",
    "Fundamental Incompleto. (1° ao 9° ano)",
    "Fundamental Completo. (1° ao 9° ano)",
    "Médio Incompleto. (2° grau)",
    "Médio Completo. (2° grau)",
    "Superior Incompleto.",
    "Superior Completo.",
    "Pós-graduado"
)
private val coresPele = listOf("Preta", "Parda", "Branca", "Amarela", "Indígena", "Não soube responder")
private val vulnerabilidades = listOf(
    "Pessoa com Deficiência",
    "Idoso",
    "Gestante ou Lactante",
    "Responsável por criança ou pessoa com deficiência",
    "LGBTQIA+",
    "Indígena",
    "Estrangeiro",
    "Doença grave"
)

class PresidioComplementarScreen(formResposta: MutableState<DadosCompletos>) : TelaFormularioBase(formResposta, "presidio") {

    @Composable
    override fun Content() {
        val complementar = formResposta.value.presidioComplementar
        fun mudar(f: PresidioComplementar.() -> PresidioComplementar) {
            formResposta.value = formResposta.value.copy(presidioComplementar = formResposta.value.presidioComplementar.f())
        }
        TelaPresidio(this, "Dados Complementares", ::presidioComplementarCloudSave, ::presidioComplementarClearInput) {
            CampoTexto("Unidade Prisional", complementar.unidadePrisional, true) { mudar { copy(unidadePrisional = it) } }
            CampoOpcoes("Gênero", generos, complementar.genero) { mudar { copy(genero = it, generoID = tipoGeneroParaId(it)) } }
            CampoTexto("Outro", complementar.outro) { mudar { copy(outro = it) } }
            CampoOpcoes("Escolaridade", escolaridades, complementar.escolaridade, true) {
                mudar { copy(escolaridade = it, escolaridadeID = JsonReader.escolaridadeParaId(it)) }
            }
            CampoSimNao("Alfabetizado", complementar.alfabetizado) { mudar { copy(alfabetizado = it) } }
            CampoOpcoes("Cor da Pele", coresPele, complementar.corPele, true) { mudar { copy(corPele = it, corPeleID = corPeleParaId(it)) } }
            CampoMultiplo("Vulnerabilidade", vulnerabilidades, complementar.vulnerabilidade) { mudar { copy(vulnerabilidade = it) } }
        }
    }
}
