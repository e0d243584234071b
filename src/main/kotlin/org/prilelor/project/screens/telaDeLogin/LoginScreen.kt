package org.prilelor.project.screens.telaDeLogin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.key
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dorbenor.composeapp.generated.resources.Res
import dorbenor.composeapp.generated.resources.error_24dp
import dorbenor.composeapp.generated.resources.olho_aberto
import dorbenor.composeapp.generated.resources.olho_fechado
import org.jetbrains.compose.resources.painterResource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import dorbenor.composeapp.generated.resources.logo
import kotlinx.coroutines.launch
import org.prilelor.project.APP_VERSION
import org.prilelor.project.components.formulario.lembrarAuthContext
import org.prilelor.project.screens.menuDeFormularios.MenuScreen

/**
 * Componente de input para usuário usando BasicInput
 * Exibe asterisco no rótulo e ícone de erro quando loginError = true
 */
@Composable
fun InputUsuario(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    loginError: Boolean = false,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester,
    onLogin: () -> Unit = {}
) {
    // Label com indicador de erro se necessário
    val label = if (loginError) "*Usuário" else "Usuário"

    // Ícone de erro se houver
    val trailingIconPainter = if (loginError) {
        // The painter is loaded only on error. A null value lets BasicInput fall through to
        // fallbackIcon.
        painterResource(Res.drawable.error_24dp)
    } else {
        null
    }

    // fallbackIcon is an empty lambda rather than null, so the trailing slot stays empty when
    // there is no error.
    BasicInput(
        value = value,
        onValueChange = onValueChange,
        label = label,
        placeholder = "Digite seu usuário",
        trailingIconPainter = trailingIconPainter,
        fallbackIcon = {},
        modifier = modifier,
        focusRequester = focusRequester,
        nextFocusRequester = nextFocusRequester,
        onLogin = onLogin
    )
}

/**
 * Componente de input para senha usando BasicInput
 * Inclui indicação de erro, alternância de visibilidade e navegação por Tab
 */
@Composable
fun InputSenha(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    loginError: Boolean = false,
    passwordVisible: Boolean,
    onPasswordToggle: () -> Unit,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester,
    onLogin: () -> Unit
) {
    // Label com indicador de erro se necessário
    val label = if (loginError) "*Senha" else "Senha"

    // Configuração da transformação visual da senha
    val visualTransformation = if (passwordVisible) {
        // None shows the raw text. PasswordVisualTransformation masks each character and leaves
        // value unchanged.
        VisualTransformation.None
    } else {
        PasswordVisualTransformation()
    }

    // Ícone de erro se houver
    val trailingIconPainter = if (loginError) {
        painterResource(Res.drawable.error_24dp)
    } else {
        null
    }

    BasicInput(
        value = value,
        onValueChange = onValueChange,
        label = label,
        placeholder = "Digite sua senha",
        trailingIconPainter = trailingIconPainter,
        fallbackIcon = {
            val imageRes = if (passwordVisible)
                Res.drawable.olho_fechado
            else
                Res.drawable.olho_aberto
            IconButton(onClick = onPasswordToggle) {
                // The icon shows the state a click switches to: the closed eye while the password
                // is visible, and the open eye while it is masked.
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = "Alternar visibilidade da senha",
                    modifier = Modifier.size(24.dp).alpha(0.5f)
                )
            }
        },
        visualTransformation = visualTransformation,
        singleLine = true,
        modifier = modifier,
        focusRequester = focusRequester,
        nextFocusRequester = nextFocusRequester,
        onLogin = onLogin
    )
}

/**
 * Shared outlined field with the pill shape, a width of 394.dp appended after the caller's
 * modifier, and keyboard handling that moves focus on Tab and submits on Enter.
 */
@Composable
fun BasicInput(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    placeholder: String = "",
    trailingIconPainter: Painter? = null, // Ícone customizado do recurso
    fallbackIcon: @Composable (() -> Unit)? = null, // Ícone alternativo via Compose
    visualTransformation: VisualTransformation = VisualTransformation.None,
    singleLine: Boolean = true,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester, // Próximo componente para navegação por Tab
    onLogin: () -> Unit = {}
) {
    // RoundedCornerShape limits each corner to half the smaller side, so on a field shorter than
    // 80.dp the ends become fully rounded.
    val corner = RoundedCornerShape(40.dp)

    // Memorizar a configuração de foco para evitar recomposições desnecessárias
    // Usando remember com nextFocusRequester como chave garante que a configuração
    // só será recriada se nextFocusRequester mudar
    val focusPropertiesAction: FocusProperties.() -> Unit = remember(nextFocusRequester) {
        {
            // Configura o próximo componente que receberá foco ao pressionar Tab
            next = nextFocusRequester
        }
    }

    // Memorizar o handler de teclas para evitar recriação a cada recomposição
    // Usando remember com todas as dependências garante que o handler
    // seja recriado apenas quando realmente necessário
    val onKeyEventHandler = remember(nextFocusRequester, onLogin) {
        { keyEvent: KeyEvent ->
            // Processa apenas eventos de tecla pressionada (não liberada)
            if (keyEvent.type == KeyEventType.KeyDown) {
                // Keys other than Tab and Enter return false, so typing, Backspace and arrows
                // still reach the text field.
                when (keyEvent.key) {
                    // Tab is consumed here on KeyDown, so the text field never inserts a tab
                    // character and the default focus traversal never runs. Shift+Tab also reports
                    // Key.Tab, so it moves forward to nextFocusRequester as well.
                    Key.Tab -> {
                        // Se Tab for pressionado, move o foco para o próximo campo
                        nextFocusRequester.requestFocus()
                        // Retorna true para consumir o evento
                        true
                    }
                    // Enter calls onLogin from any field built on BasicInput. InputUsuario
                    // defaults onLogin to an empty lambda, so unless the caller passes one, Enter
                    // in the user field is swallowed and does nothing.
                    Key.Enter -> {
                        // Se Enter for pressionado, executa o login
                        onLogin()
                        // Retorna true para consumir o evento
                        true
                    }
                    else -> {
                        // Para outras teclas, retorna false para não consumir o evento
                        false
                    }
                }
            } else {
                // Ignora eventos de tecla liberada
                false
            }
        }
    }

    // Campo de texto com contorno
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .width(394.dp)
            .focusRequester(focusRequester) // Vincula este componente ao requester fornecido
            .focusProperties(focusPropertiesAction) // Aplica a configuração de navegação
            .onKeyEvent(onKeyEventHandler), // Usa a referência memorizada do handler
        label = {
            Text(
                text = label,
                fontSize = 14.sp
            )
        },
        placeholder = {
            Text( text = placeholder )
        },

        // Lambda que renderiza o ícone à direita do campo de entrada
        trailingIcon = {
            // Se o Painter customizado foi fornecido, usamos ele
            if (trailingIconPainter != null) {
                // The error painter takes precedence over fallbackIcon, so while loginError is
                // true the password field shows the red error icon and its visibility toggle
                // disappears until the error clears.
                Image(
                    painter = trailingIconPainter,
                    contentDescription = "Ícone de erro",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(Color.Red)
                )
            } else {
                // Caso contrário, usamos o ícone alternativo
                fallbackIcon?.invoke() // Invoca o ícone alternativo fornecido (se houver)
            }
        },
        visualTransformation = visualTransformation,
        singleLine = singleLine,
        shape = corner
    )
}

/**
 * Tela de login: usuário e senha vão ao AuthContext. Com sucesso abre o menu; uma falha (senha
 * errada, campo vazio ou servidor fora do ar) marca os dois campos com erro e fica aqui.
 */
object LoginScreen : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val authContext = lembrarAuthContext()
        val scope = rememberCoroutineScope()
        var usuario by remember { mutableStateOf("") }
        var senha by remember { mutableStateOf("") }
        var passwordVisible by remember { mutableStateOf(false) }
        var loginError by remember { mutableStateOf(false) }
        var carregando by remember { mutableStateOf(false) }
        val usuarioFocus = remember { FocusRequester() }
        val senhaFocus = remember { FocusRequester() }

        val entrar: () -> Unit = {
            if (usuario.isBlank() || senha.isBlank()) {
                loginError = true
            } else if (!carregando) {
                carregando = true
                scope.launch {
                    authContext.login(usuario, senha)
                    carregando = false
                    loginError = authContext.user == null
                    if (!loginError) navigator.replaceAll(MenuScreen)
                }
            }
        }

        Column(
            Modifier.fillMaxSize().background(Color(0xFFF2F6F6)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
        ) {
            Image(painterResource(Res.drawable.logo), "Nebula", Modifier.size(120.dp))
            Text("Nebula", fontSize = 36.sp, fontWeight = FontWeight.Bold, color = Color(0xFF0F5952))
            InputUsuario(
                value = usuario,
                onValueChange = { usuario = it; loginError = false },
                loginError = loginError,
                focusRequester = usuarioFocus,
                nextFocusRequester = senhaFocus,
                onLogin = entrar
            )
            InputSenha(
                value = senha,
                onValueChange = { senha = it; loginError = false },
                loginError = loginError,
                passwordVisible = passwordVisible,
                onPasswordToggle = { passwordVisible = !passwordVisible },
                focusRequester = senhaFocus,
                nextFocusRequester = usuarioFocus,
                onLogin = entrar
            )
            if (loginError) Text("Usuário ou senha inválidos", color = Color.Red)
            Button(
                onClick = entrar,
                modifier = Modifier.width(394.dp),
                shape = RoundedCornerShape(40.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF0F5952), contentColor = Color.White)
            ) {
                Text(if (carregando) "Entrando..." else "Entrar", fontSize = 18.sp)
            }
            Text(APP_VERSION, color = Color.Gray)
        }
    }
}
