/*
 * Edits the personal and economic data of the prison visit in the shared DadosCompletos state.
 * Plain fields update through mudar. The profession field instead launches
 * presidioPessoaisProfissaoLookup in a coroutine with the current presidioPessoais, since that
 * call suspends. salvarDadosPessoais lets code holding the screen object save the form with that
 * screen's rota and state holders.
 */
package org.prilelor.project.screens

import org.prilelor.project.components.formulario.opcoesTipoTrabalho
import org.prilelor.project.components.formulario.CampoProfissao
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import org.prilelor.project.components.formulario.CampoOpcoes
import org.prilelor.project.components.formulario.CampoSimNao
import org.prilelor.project.components.formulario.CampoTexto
import org.prilelor.project.components.formulario.TelaFormularioBase
import org.prilelor.project.components.formulario.salvarFormulario
import org.prilelor.project.components.inputs.ValorVisualTransformation
import org.prilelor.project.components.utils.tipoTrabalhoParaId
import org.prilelor.project.network.models.DadosCompletos
import org.prilelor.project.network.models.PresidioPessoais


class PresidioPessoaisScreen(formResposta: MutableState<DadosCompletos>) : TelaFormularioBase(formResposta, "presidio") {

    @Composable
    override fun Content() {
        // The scope is tied to this composition, so the lookup coroutines it launches are
        // cancelled when the screen leaves it.
        val scope = rememberCoroutineScope()
        val pessoais = formResposta.value.presidioPessoais
        fun mudar(f: PresidioPessoais.() -> PresidioPessoais) {
            formResposta.value = formResposta.value.copy(presidioPessoais = formResposta.value.presidioPessoais.f())
        }
        TelaPresidio(this, "Dados Pessoais", ::cloudSaveSequence, ::clearPessoaisEmptyInputAfterDelay) {
            CampoOpcoes("Tipo de Trabalho", opcoesTipoTrabalho, pessoais.tipoTrabalho) {
                // tipoTrabalhoID is recomputed from the label in the same copy, keeping both in
                // step.
                mudar { copy(tipoTrabalho = it, tipoTrabalhoID = tipoTrabalhoParaId(it)) }
            }
            // Passes formResposta.value.presidioPessoais as read when the name arrives, not the
            // pessoais snapshot taken at composition.
            CampoProfissao(pessoais.profissoes) { nome ->
                scope.launch { presidioPessoaisProfissaoLookup(this@PresidioPessoaisScreen, formResposta.value.presidioPessoais, nome) }
            }
            CampoSimNao("Provedor da família", pessoais.provedor) { mudar { copy(provedor = it) } }
            CampoSimNao("Em situação de rua", pessoais.situacaoRua, obrigatorio = false) { mudar { copy(situacaoRua = it) } }
            // ValorVisualTransformation only changes what is displayed, so rendaMensal stores the
            // typed digits without formatting.
            CampoTexto("Renda Mensal", pessoais.rendaMensal, false, ValorVisualTransformation(), maxDigitos = 10) {
                mudar { copy(rendaMensal = it) }
            }
            CampoTexto("Quantidade de Filhos", pessoais.quantidadeDeFilhos, true, maxDigitos = 2) { mudar { copy(quantidadeDeFilhos = it) } }
            CampoTexto("Meses Preso", pessoais.mesesPresos, true, maxDigitos = 3) { mudar { copy(mesesPresos = it) } }
            // primario stores the chosen label itself, "Primário" or "Reincidente", with no ID.
            CampoOpcoes("Primário ou Reincidente", listOf("Primário", "Reincidente"), pessoais.primario, true) {
                mudar { copy(primario = it) }
            }
        }
    }
}

// Salva o formulário (chamada após a busca da profissão)
fun salvarDadosPessoais(screen: PresidioPessoaisScreen, dados: MutableState<DadosCompletos>) {
    salvarFormulario(screen.rota, dados, screen.emptyInput, screen.showCloudSaving)
}
