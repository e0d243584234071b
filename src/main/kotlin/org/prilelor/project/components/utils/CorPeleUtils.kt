/*
 * Maps six fixed label strings to ids 0 to 5 and back, both functions using the same order.
 */
package org.prilelor.project.components.utils

fun corPeleParaId(corPele: String): Int {
    return when (corPele) {
        "Preta" -> 0
        "Parda" -> 1
        "Branca" -> 2
        "Amarela" -> 3
        "Indígena" -> 4
        "Não soube responder" -> 5
        else -> -1
    }
}

/**
 * A null id, or any value outside 0 to 5 (including the -1 from corPeleParaId), returns an empty
 * string.
 */
fun idParaCorPele(id: Int?): String {
    return when (id) {
        0 -> "Preta"
        1 -> "Parda"
        2 -> "Branca"
        3 -> "Amarela"
        4 -> "Indígena"
        5 -> "Não soube responder"
        else -> ""
    }
}
