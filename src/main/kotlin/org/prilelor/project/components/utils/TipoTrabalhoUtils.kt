/*
 * Maps seven fixed label strings to ids 0 to 6 and back, both functions using the same order.
 */
package org.prilelor.project.components.utils

/**
 * Matching is exact and case-sensitive, so any other spelling or spacing returns -1.
 */
fun tipoTrabalhoParaId(tipoTrabalho: String): Int {
    return when (tipoTrabalho) {
        "Carteira Assinada" -> 0
        "Autônomo" -> 1
        "Aposentado" -> 2
        "Desempregado" -> 3
        "Beneficiário" -> 4
        "Trabalho Rural" -> 5
        "Trabalho Informal" -> 6
        else -> -1
    }
}

/**
 * A null id, -1 or any other value outside 0 to 6 returns an empty string.
 */
fun idParaTipoTrabalho(id: Int?): String {
    return when (id) {
        0 -> "Carteira Assinada"
        1 -> "Autônomo"
        2 -> "Aposentado"
        3 -> "Desempregado"
        4 -> "Beneficiário"
        5 -> "Trabalho Rural"
        6 -> "Trabalho Informal"
        else -> ""
    }
}
