/*
 * Holds the reusable form-field composables and the helpers that tie them to a form's shared
 * state. The fields keep no form state of their own. Each one shows the valor it is given and
 * reports edits through aoMudar. CampoOpcoes keeps only whether its menu is open, and
 * CampoProfissao keeps only its loaded list. CamposDadosSolar reads the route's DadosSolar from
 * tela.formResposta through dadosSolarDe. Each edit builds a changed copy and writes a whole new
 * DadosCompletos back through comDadosSolar. ConferenciaDeDados shows review sections of
 * ItemConferencia rows, such as those built by itensConferenciaSolar.
 */
package org.prilelor.project.components.formulario

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.DropdownMenu
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import org.prilelor.project.network.models.DadosSolar
import org.prilelor.project.org.example.project.components.utils.CPFUtil
import org.prilelor.project.org.nebula.project.components.inputs.DDDVisualTransformation
import org.prilelor.project.org.nebula.project.shared.ProfissaoRepository
import org.prilelor.project.org.nebula.project.shared.corDoConteudo
import unnamed.CepVisualTransformation
import unnamed.DropdownMenuOptions

// Rótulo com asterisco nos campos obrigatórios, na cor de corDoConteudo
@Composable
fun Rotulo(rotulo: String, valor: String?, obrigatorio: Boolean) {
    // Only the text gets the asterisk. corDoConteudo picks the color from the current value and
    // the required flag.
    Text(if (obrigatorio) "$rotulo*" else rotulo, color = corDoConteudo(valor, obrigatorio))
}

/**
 * Campo de texto. Com maxDigitos só aceita dígitos, até esse número. erro aparece abaixo do campo.
 */
@Composable
fun CampoTexto(
    rotulo: String,
    valor: String,
    obrigatorio: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    maxDigitos: Int? = null,
    erro: String? = null,
    aoMudar: (String) -> Unit
) {
    // The column stacks the field and, when there is one, its error message.
    Column {
        // With maxDigitos set, non-digits are dropped and the text is cut before aoMudar, so the
        // state never holds them. For example, maxDigitos = 2 turns "1a23" into "12". A
        // visualTransformation changes only how the value is shown, and singleLine applies only to
        // these digit fields.
        OutlinedTextField(
            value = valor,
            onValueChange = { novo -> aoMudar(if (maxDigitos == null) novo else novo.filter { it.isDigit() }.take(maxDigitos)) },
            label = { Rotulo(rotulo, valor, obrigatorio) },
            visualTransformation = visualTransformation,
            isError = erro != null,
            singleLine = maxDigitos != null,
            shape = RoundedCornerShape(12.dp),
            modifier = Modifier.width(520.dp)
        )
        // The error shows in red below the field, and isError also marks the field's outline.
        if (erro != null) Text(erro, color = Color(0xFFB3261E))
    }
}

// Pergunta de Sim/Não; null é "sem resposta"
@Composable
fun CampoSimNao(rotulo: String, valor: Boolean?, obrigatorio: Boolean = true, aoMudar: (Boolean) -> Unit) {
    Column {
        // null becomes null here, so Rotulo sees an unanswered question as having no value. An
        // answer becomes "true" or "false".
        Rotulo(rotulo, valor?.toString(), obrigatorio)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // When valor is null both buttons stay unselected. Once an answer is chosen, these
            // buttons cannot set it back to null.
            RadioButton(selected = valor == true, onClick = { aoMudar(true) })
            Text("Sim")
            RadioButton(selected = valor == false, onClick = { aoMudar(false) })
            Text("Não")
        }
    }
}

// Escolha de uma opção numa lista suspensa (DropdownMenuOptions)
@Composable
fun CampoOpcoes(rotulo: String, opcoes: List<String>, valor: String, obrigatorio: Boolean = false, aoMudar: (String) -> Unit) {
    // Whether the menu is open is remembered only in this composition and is not part of the form
    // data.
    val expanded = remember { mutableStateOf(false) }
    Column {
        Rotulo(rotulo, valor, obrigatorio)
        OutlinedButton(onClick = { expanded.value = true }, modifier = Modifier.width(520.dp), shape = RoundedCornerShape(12.dp)) {
            // A blank value shows a gray "Selecione: <rotulo>" placeholder instead of empty text.
            Text(valor.ifBlank { "Selecione: $rotulo" }, color = if (valor.isBlank()) Color.Gray else Color.Black)
        }
        // Dismissing the menu, for example by clicking outside it, only closes the menu and leaves
        // the value unchanged.
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            // DropdownMenuOptions gets the options, the current value, the callback and the
            // expanded state. The content it returns is run inside this menu's scope.
            DropdownMenuOptions(opcoes, valor, aoMudar, expanded, Color.Black).invoke(this)
        }
    }
}

// Várias opções marcadas por caixas de seleção
@Composable
fun CampoMultiplo(rotulo: String, opcoes: List<String>, selecionados: List<String>, aoMudar: (List<String>) -> Unit) {
    Column {
        // The joined selection is the label's value, and it is an empty string when nothing is
        // checked. This field is never marked as required.
        Rotulo(rotulo, selecionados.joinToString(), false)
        opcoes.forEach { opcao ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    checked = opcao in selecionados,
                    onCheckedChange = { marcado -> aoMudar(if (marcado) selecionados + opcao else selecionados - opcao) }
                )
                Text(opcao)
            }
        }
    }
}

// Preenche o e-mail do servidor com o do usuário logado quando estiver vazio
fun preencherEmail(tela: TelaFormularioBase, email: String) {
    val solar = dadosSolarDe(tela.rota, tela.formResposta.value)
    // The logged-in user's e-mail is written only into a blank field, so an e-mail already typed
    // or loaded is kept.
    if (solar.email.isBlank()) {
        // Only the route's Solar block is replaced. The other forms' data in DadosCompletos is
        // copied unchanged.
        tela.formResposta.value = comDadosSolar(tela.rota, tela.formResposta.value, solar.copy(email = email))
    }
}

/**
 * Campos dos Dados do Solar, comuns aos três formulários. Escolher um defensor grava o nome e
 * chama aoEscolherDefensor, que busca o id no DefensoresRepository.
 */
@Composable
fun CamposDadosSolar(tela: TelaFormularioBase, listaDefensores: List<String>, aoEscolherDefensor: (String) -> Unit) {
    // dados is the snapshot this composition shows, and it is read again on each recomposition.
    val dados = dadosSolarDe(tela.rota, tela.formResposta.value)
    // mudar reads formResposta.value again instead of using dados. This way each edit is applied
    // to the latest state, not to the snapshot taken when this composition ran.
    fun mudar(f: DadosSolar.() -> DadosSolar) {
        tela.formResposta.value = comDadosSolar(tela.rota, tela.formResposta.value, dadosSolarDe(tela.rota, tela.formResposta.value).f())
    }
    CampoTexto("Número do Processo", dados.numeroProcesso, true) { mudar { copy(numeroProcesso = it) } }
    CampoTexto("Servidor Responsável", dados.servidorResponsavel, true) { mudar { copy(servidorResponsavel = it) } }
    // The name is stored first, and then aoEscolherDefensor gets the same name.
    CampoOpcoes("Defensor", listaDefensores, dados.defensor, true) { nome ->
        mudar { copy(defensor = nome) }
        aoEscolherDefensor(nome)
    }
    // The typed text goes into both the raw date and the formatted date with no parsing. Birth
    // date below works the same way.
    CampoTexto("Data da Entrevista (dd/mm/aaaa)", dados.dataEntrevista, true) { mudar { copy(dataEntrevista = it, dataEntrevistaFormatada = it) } }
    CampoTexto("Nome do Assistido", dados.nomeDefendido, true) { mudar { copy(nomeDefendido = it) } }
    CampoTexto("Nome Social", dados.nomeSocial) { mudar { copy(nomeSocial = it) } }
    // CPF takes up to 11 digits. "CPF inválido" appears only once something has been typed and
    // myValidateCPF rejects it, so an empty CPF shows no error even though the field is required.
    CampoTexto(
        "CPF", dados.cpf, true, maxDigitos = 11,
        erro = if (dados.cpf.isNotEmpty() && !CPFUtil.myValidateCPF(dados.cpf)) "CPF inválido" else null
    ) { mudar { copy(cpf = it) } }
    CampoTexto("Data de Nascimento (dd/mm/aaaa)", dados.dataNascimento, true) { mudar { copy(dataNascimento = it, dataNascimentoFormatada = it) } }
    CampoTexto("Nome da Mãe", dados.nomeMae, true) { mudar { copy(nomeMae = it) } }
    // DDD keeps at most 2 digits, and DDDVisualTransformation only changes how they are shown.
    CampoTexto("DDD", dados.ddd, true, DDDVisualTransformation(), maxDigitos = 2) { mudar { copy(ddd = it) } }
    CampoTexto("Telefone", dados.telefone, true, maxDigitos = 9) { mudar { copy(telefone = it) } }
    CampoTexto("DDD Alternativo", dados.dddAlternativo, false, DDDVisualTransformation(), maxDigitos = 2) { mudar { copy(dddAlternativo = it) } }
    CampoTexto("Telefone Alternativo", dados.telefoneAlternativo, maxDigitos = 9) { mudar { copy(telefoneAlternativo = it) } }
    // CEP keeps up to 8 digits, and the transformation formats only the display.
    CampoTexto("CEP", dados.cep, true, CepVisualTransformation(), maxDigitos = 8) { mudar { copy(cep = it) } }
    CampoTexto("Residência", dados.residencia, true) { mudar { copy(residencia = it) } }
    CampoTexto("Tipo de Endereço", dados.tipo, true) { mudar { copy(tipo = it) } }
    CampoTexto("Endereço Principal", dados.enderecoPrincipal) { mudar { copy(enderecoPrincipal = it) } }
    // areaRural can be null, and null is shown as empty text. Any edit stores a string.
    CampoTexto("Área Rural", dados.areaRural ?: "") { mudar { copy(areaRural = it) } }
    CampoTexto("Estado", dados.estado, true) { mudar { copy(estado = it) } }
    CampoTexto("Município", dados.municipio) { mudar { copy(municipio = it) } }
    // Bairro is required on every route except "pensao". This matches the bairroObrigatorio flag
    // passed to itensConferenciaSolar.
    CampoTexto("Bairro", dados.bairro, tela.rota != "pensao") { mudar { copy(bairro = it) } }
    CampoTexto("Logradouro", dados.logradouro, true) { mudar { copy(logradouro = it) } }
    CampoTexto("Complemento", dados.complemento) { mudar { copy(complemento = it) } }
}

// Uma linha da conferência: rótulo, valor mostrado e se é obrigatório
data class ItemConferencia(val rotulo: String, val valor: String?, val obrigatorio: Boolean = true)

/**
 * Returns "Sim" for true and "Não" for false. null stays null, so ConferenciaDeDados lists a
 * required unanswered question as pending.
 */
fun simNao(valor: Boolean?): String? = valor?.let { if (it) "Sim" else "Não" }

/**
 * Mostra o formulário seção por seção, diz se o validador passou e, se não, nomeia os campos
 * obrigatórios que faltam.
 */
@Composable
fun ConferenciaDeDados(valido: Boolean, secoes: List<Pair<String, List<ItemConferencia>>>) {
    // An item is pending when it is required and its value is null or blank, such as " ".
    val pendentes = secoes.flatMap { it.second }.filter { it.obrigatorio && it.valor.isNullOrBlank() }
    // The headline follows valido alone. pendentes only supplies the names after "pendentes:", and
    // that list is empty when every required item shown here has a value.
    if (valido) {
        Text("Formulário completo: todos os campos obrigatórios estão preenchidos.", color = Color(0xFF2E7D32), fontWeight = FontWeight.Bold)
    } else {
        Text(
            "Formulário incompleto. Campos obrigatórios pendentes: ${pendentes.joinToString { it.rotulo }}",
            color = Color(0xFFB3261E), fontWeight = FontWeight.Bold
        )
    }
    // Each section prints its title in bold and then one row for each item, in list order.
    secoes.forEach { (titulo, itens) ->
        Text(titulo, fontWeight = FontWeight.Bold, color = Color(0xFF0F5952))
        itens.forEach { item ->
            Row {
                // The label gets the same required-based color as the form fields, and a null
                // value is shown as empty text.
                Text("${item.rotulo}: ", color = corDoConteudo(item.valor, item.obrigatorio))
                Text(item.valor ?: "")
            }
        }
    }
}

// Rótulos dos mapas de id (tipoGeneroParaId, tipoTrabalhoParaId, corPeleParaId, JsonReader.escolaridadeParaId)
val opcoesGenero = listOf("Masculino", "Feminino", "Desconhecido / Não Informado", "Não Binário")
val opcoesTipoTrabalho = listOf(
    "Carteira Assinada", "Autônomo", "Aposentado", "Desempregado", "Beneficiário", "Trabalho Rural", "Trabalho Informal"
)
val opcoesCorPele = listOf("Preta", "Parda", "Branca", "Amarela", "Indígena", "Não soube responder")
val opcoesEscolaridade = listOf(
    "Nenhuma (Analfabeto)",
    "Fundamental Incompleto. (1° ao 9° ano)",
    "Fundamental Completo. (1° ao 9° ano)",
    "Médio Incompleto. (2° grau)",
    "Médio Completo. (2° grau)",
    "Superior Incompleto.",
    "Superior Completo.",
    "Pós-graduado"
)
val opcoesVulnerabilidade = listOf(
    "Pessoa com deficiência", "Gestante", "Lactante", "Idoso(a)", "Situação de rua",
    "LGBTQIA+", "Indígena", "Migrante ou refugiado", "Dependência química"
)

// Profissão escolhida da lista do ProfissaoRepository; aoEscolher faz a busca do id
@Composable
fun CampoProfissao(valor: String, aoEscolher: (String) -> Unit) {
    // The list starts empty, so the menu has no options until the repository load finishes.
    val profissoes = remember { mutableStateOf(listOf<String>()) }
    // The Unit key makes the load run once when this field enters the composition. Only the names
    // are kept, and finding the id is left to aoEscolher.
    LaunchedEffect(Unit) { profissoes.value = ProfissaoRepository.loadProfissoes().map { it.nome } }
    // Profissão is not marked as required here.
    CampoOpcoes("Profissão", profissoes.value, valor, aoMudar = aoEscolher)
}

// Itens da conferência dos Dados do Solar, obrigatórios como nos validadores
fun itensConferenciaSolar(solar: DadosSolar, bairroObrigatorio: Boolean) = listOf(
    ItemConferencia("Número do Processo", solar.numeroProcesso),
    ItemConferencia("Servidor Responsável", solar.servidorResponsavel),
    ItemConferencia("E-mail", solar.email, false),
    ItemConferencia("Defensor", solar.defensor),
    ItemConferencia("Data da Entrevista", solar.dataEntrevista),
    ItemConferencia("Nome do Assistido", solar.nomeDefendido),
    ItemConferencia("Nome Social", solar.nomeSocial, false),
    ItemConferencia("CPF", solar.cpf),
    ItemConferencia("Data de Nascimento", solar.dataNascimento),
    ItemConferencia("Nome da Mãe", solar.nomeMae),
    ItemConferencia("DDD", solar.ddd),
    ItemConferencia("Telefone", solar.telefone),
    ItemConferencia("DDD Alternativo", solar.dddAlternativo, false),
    ItemConferencia("Telefone Alternativo", solar.telefoneAlternativo, false),
    ItemConferencia("CEP", solar.cep),
    ItemConferencia("Residência", solar.residencia),
    ItemConferencia("Tipo de Endereço", solar.tipo),
    ItemConferencia("Endereço Principal", solar.enderecoPrincipal, false),
    ItemConferencia("Área Rural", solar.areaRural, false),
    ItemConferencia("Estado", solar.estado),
    ItemConferencia("Município", solar.municipio, false),
    ItemConferencia("Bairro", solar.bairro, bairroObrigatorio),
    ItemConferencia("Logradouro", solar.logradouro),
    ItemConferencia("Complemento", solar.complemento, false)
)
