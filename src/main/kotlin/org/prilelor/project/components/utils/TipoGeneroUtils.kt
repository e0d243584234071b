/*
 * Maps four fixed label strings to ids 0 to 3 and back; an unmatched label gives -1, while a null
 * or unmatched id gives an empty string.
 */
package org.prilelor.project.components.utils

fun tipoGeneroParaId(genero: String): Int {
    return when (genero) {
        "Masculino" -> 0
        "Feminino" -> 1
        "Desconhecido / Não Informado" -> 2
        "Não Binário" -> 3
        else -> -1
    }
}

fun idParaTipoGenero(id: Int?): String {
    return when (id) {
        0 -> "Masculino"
        1 -> "Feminino"
        2 -> "Desconhecido / Não Informado"
        3 -> "Não Binário"
        else -> ""
    }
}
