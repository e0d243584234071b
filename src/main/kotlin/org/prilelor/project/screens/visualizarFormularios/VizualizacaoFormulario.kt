/*
 * Builds the table rows for the three form sections of a DadosCompletos and normalizes each
 * interview date to day/month/year text.
 */
package org.prilelor.project.screens.visualizarFormularios

import java.text.SimpleDateFormat
import java.util.Locale

import org.prilelor.project.network.models.DadosCompletos

import rg.nebula.project.components.TesteTabela2.Formulario

fun Tabela(arquivos: DadosCompletos): List<Formulario> {
    // A blank formulario yields null, and listOfNotNull drops it, so rows appear only for filled
    // sections, always ordered Flagrante, Pensão, Presídio.
    val flagrante = arquivos.flagranteSolar.dados.takeIf { it.formulario.isNotBlank() }?.let {
        Formulario("Flagrante", it.numeroProcesso, it.nomeDefendido, dataFormatada(it.dataEntrevistaFormatada), it.status)
    }

    val pensao = arquivos.pensaoSolar.dados.takeIf { it.formulario.isNotBlank() }?.let {
        Formulario("Pensão", it.numeroProcesso, it.nomeDefendido, dataFormatada(it.dataEntrevistaFormatada), it.status)
    }

    val presidio = arquivos.presidioSolar.dados.takeIf { it.formulario.isNotBlank() }?.let {
        Formulario("Presídio", it.numeroProcesso, it.nomeDefendido, dataFormatada(it.dataEntrevistaFormatada), it.status)
    }

    return listOfNotNull(flagrante, pensao, presidio)
}

// === Utilitário para formatar datas ===
private fun dataFormatada(data: String): String {
    return try {
        // The separator picks the input pattern, so year-first dashed text is rewritten day-first
        // with slashes, and text with neither separator is returned unchanged.
        val parsedDate = when {
            data.contains("-") -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(data)
            data.contains("/") -> SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(data)
            else -> null
        }

        parsedDate?.let { SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(it) } ?: data
    } catch (e: Exception) {
        // If parsing fails, the original text is returned, so a malformed date is shown as it is.
        data
    }
}
