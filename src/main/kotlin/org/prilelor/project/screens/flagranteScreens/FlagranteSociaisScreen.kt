/*
 * Renders the social-data section of a flagrante form: gender, sex, work type, profession, income,
 * literacy, children, marital status, skin colour, schooling and vulnerability. Field edits go
 * through mudar, which writes a changed copy of flagranteSocial into the shared DadosCompletos.
 * Option fields store the chosen label together with an id derived from it. The profession field
 * is the exception: it launches flagranteSociaisProfissaoLookup in the screen's coroutine scope.
 * salvarDadoSocial exposes the screen's route and save states so that a save can follow that
 * lookup.
 */
package org.prilelor.project.screens.flagranteScreens

import org.prilelor.project.components.formulario.opcoesVulnerabilidade
import org.prilelor.project.components.formulario.opcoesEscolaridade
import org.prilelor.project.components.formulario.opcoesCorPele
import org.prilelor.project.components.formulario.opcoesTipoTrabalho
import org.prilelor.project.components.formulario.opcoesGenero
import org.prilelor.project.components.formulario.CampoProfissao
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import org.prilelor.project.components.formulario.CampoMultiplo
import org.prilelor.project.components.formulario.CampoOpcoes
import org.prilelor.project.components.formulario.CampoSimNao
import org.prilelor.project.components.formulario.CampoTexto
import org.prilelor.project.components.formulario.TelaFormularioBase
import org.prilelor.project.components.formulario.salvarFormulario
import org.prilelor.project.components.inputs.ValorVisualTransformation
import org.prilelor.project.components.utils.corPeleParaId
import org.prilelor.project.components.utils.tipoGeneroParaId
import org.prilelor.project.components.utils.tipoTrabalhoParaId
import org.prilelor.project.network.models.DadosCompletos
import org.prilelor.project.shared.JsonReader
import unnamed.FlagranteSocial

/**
 * The marital-status labels are defined locally. The other option lists are imported from
 * components.formulario.
 */
private val opcoesEstadoCivil = listOf("Solteiro(a)", "Casado(a)", "União Estável", "Divorciado(a)", "Viúvo(a)")

// Salva o formulário como o botão Salvar do kit (chamado depois da busca da profissão)
fun salvarDadoSocial(screen: FlagranteSociaisScreen, dados: MutableState<DadosCompletos>) {
    // The save uses this screen's own rota, emptyInput and showCloudSaving, so the caller needs
    // only the screen and the form state.
    salvarFormulario(screen.rota, dados, screen.emptyInput, screen.showCloudSaving)
}

class FlagranteSociaisScreen(formResposta: MutableState<DadosCompletos>) : TelaFormularioBase(formResposta, "flagrante") {

    @Composable
    override fun Content() {
        // rememberCoroutineScope ties the profession lookup to this composition. A lookup still
        // running when the screen leaves composition is cancelled.
        val scope = rememberCoroutineScope()
        val social = formResposta.value.flagranteSocial
        fun mudar(f: FlagranteSocial.() -> FlagranteSocial) {
            formResposta.value = formResposta.value.copy(flagranteSocial = formResposta.value.flagranteSocial.f())
        }
        TelaFlagrante(this, "Dados Sociais", ::flagranteSociaisCloudSave) {
            // Each option change sets the label and its id in one copy. For example, choosing a
            // gender writes genero and generoID = tipoGeneroParaId(it) together, so the two cannot
            // drift apart.
            CampoOpcoes("Gênero", opcoesGenero, social.genero) { mudar { copy(genero = it, generoID = tipoGeneroParaId(it)) } }
            CampoSimNao("Sexo atribuído pela pessoa visitada", social.sexo) { mudar { copy(sexo = it) } }
            CampoTexto("Outro (gênero ou sexo fora da lista)", social.outro) { mudar { copy(outro = it) } }
            CampoOpcoes("Tipo de Trabalho", opcoesTipoTrabalho, social.tipoTrabalho) {
                mudar { copy(tipoTrabalho = it, tipoTrabalhoID = tipoTrabalhoParaId(it)) }
            }
            // The chosen profession name is not written through mudar. It goes, with the screen
            // itself, to flagranteSociaisProfissaoLookup in a new coroutine.
            CampoProfissao(social.profissoes) { nome ->
                scope.launch { flagranteSociaisProfissaoLookup(this@FlagranteSociaisScreen, nome) }
            }
            // Monthly income works like the money fields: the display is transformed, the typed
            // digits are stored, and the length is capped at 12.
            CampoTexto("Renda Mensal", social.rendaMensal, false, ValorVisualTransformation(), maxDigitos = 12) { mudar { copy(rendaMensal = it) } }
            CampoSimNao("Alfabetizado?", social.alfabetizado) { mudar { copy(alfabetizado = it) } }
            // Both child counts are capped with maxDigitos = 2 and are stored as text.
            CampoTexto("Quantidade de Filhos com Deficiência", social.quantidadeFilhoPCD, maxDigitos = 2) { mudar { copy(quantidadeFilhoPCD = it) } }
            CampoTexto("Quantidade de Filhos Menores de 12 Anos", social.quantidadeFilho12, maxDigitos = 2) { mudar { copy(quantidadeFilho12 = it) } }
            CampoOpcoes("Estado Civil", opcoesEstadoCivil, social.estadoCivil, true) { mudar { copy(estadoCivil = it) } }
            CampoOpcoes("Cor da Pele", opcoesCorPele, social.corPele, true) { mudar { copy(corPele = it, corPeleID = corPeleParaId(it)) } }
            CampoOpcoes("Escolaridade", opcoesEscolaridade, social.escolaridade, true) {
                // The schooling id comes from JsonReader.escolaridadeParaId, unlike the other ids,
                // which come from the components.utils helpers.
                mudar { copy(escolaridade = it, escolaridadeID = JsonReader.escolaridadeParaId(it)) }
            }
            // The vulnerability multi-select replaces the whole vulnerabilidade value with the
            // callback's result.
            CampoMultiplo("Vulnerabilidade", opcoesVulnerabilidade, social.vulnerabilidade) { mudar { copy(vulnerabilidade = it) } }
        }
    }
}
