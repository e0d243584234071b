package org.prilelor.project

import java.io.File
import java.io.IOException
import java.net.Socket
import kotlinx.coroutines.runBlocking
import org.prilelor.project.context.AuthContext

/**
 * Sobe stubs/servidor.py uma vez por JVM na porta que o pom aponta (NEBULA_*), com os recebidos em
 * target/recebidos.
 */
object StubServidor {
    const val PORTA = 18765
    val recebidos = File("target/recebidos")
    private var processo: Process? = null

    @Synchronized
    fun garantir() {
        if (processo?.isAlive == true) return
        recebidos.deleteRecursively()
        processo = ProcessBuilder("python3", "stubs/servidor.py", "--porta", "$PORTA", "--recebidos", recebidos.path)
            .redirectErrorStream(true).redirectOutput(File("target/stub.log")).start()
        Runtime.getRuntime().addShutdownHook(Thread { processo?.destroy() })
        repeat(100) {
            try { Socket("127.0.0.1", PORTA).close(); return } catch (e: IOException) { Thread.sleep(100) }
        }
        error("o stub não subiu na porta $PORTA")
    }
}

val nebula: File get() = File(System.getProperty("user.home"), ".nebula")

fun limparNebula() { nebula.deleteRecursively() }

// Espera a condição por até segundos, conferindo a cada 100 ms
fun esperar(segundos: Int = 10, condicao: () -> Boolean) {
    val fim = System.currentTimeMillis() + segundos * 1000
    while (!condicao()) {
        check(System.currentTimeMillis() < fim) { "a condição não se cumpriu em $segundos s" }
        Thread.sleep(100)
    }
}

fun authLogado(): AuthContext = AuthContext().also {
    StubServidor.garantir()
    runBlocking { it.login("servidor", "nebula123") }
}
