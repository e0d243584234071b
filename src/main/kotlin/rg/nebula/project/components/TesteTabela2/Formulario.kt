/*
 * Holds one table row as text fields plus edit and delete callbacks, which default to no-ops.
 */
package rg.nebula.project.components.TesteTabela2

data class Formulario(
    val formulario: String,
    val processos: String,
    val assistido: String,
    val dataDeCriacao: String,
    val status: String,
    val onEditar: () -> Unit = {},
    val onExcluir: () -> Unit = {}
)
