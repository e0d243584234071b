package org.prilelor.project.shared

import java.io.File
import java.util.Locale

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import org.prilelor.project.components.utils.idParaCorPele
import org.prilelor.project.network.models.DadosCompletos

@Serializable
object JsonReader {
    // Caminho do diretório para salvar os arquivos
    private val directoryPath = File(System.getProperty("user.home"), ".nebula/formulario")

    fun converterParaFormatoISO(data: String): String {
        // Exactly eight digits are read as ddMMyyyy and reordered to yyyy-MM-dd.
        return if (data.length == 8 && data.all { it.isDigit() }) {
            val dia = data.substring(0, 2)
            val mes = data.substring(2, 4)
            val ano = data.substring(4, 8)
            "$ano-$mes-$dia"
        } else {
            // Slash input with three parts is reordered without padding or checks, so "1/2/3"
            // gives "3-2-1". ISO input has no slash and is returned unchanged, so a second call
            // has no effect.
            val partes = data.split("/")
            if (partes.size == 3) {
                val (dia, mes, ano) = partes
                "$ano-$mes-$dia"
            } else {
                data
            }
        }
    }

    /**
     * Unrecognised labels give -1. The ids do not follow the order of the labels.
     */
    fun corPeleParaId(corPele: String) = when (corPele) {
        "Branca" -> 2
        "Parda" -> 1
        "Preta" -> 0
        "Amarela" -> 3
        "Indígena" -> 4
        "Não soube responder" -> 5
        else -> -1
    }

    fun escolaridadeParaId(escolaridade: String) = when (escolaridade) {
        "Nenhuma (Analfabeto)" -> 0
        "Fundamental Incompleto. (1° ao 9° ano)" -> 1
        "Fundamental Completo. (1° ao 9° ano)" -> 2
        "Médio Incompleto. (2° grau)" -> 3
        "Médio Completo. (2° grau)" -> 4
        "Superior Incompleto." -> 5
        "Superior Completo." -> 6
        "Pós-graduado" -> 7
        else -> -1
    }

    /**
     * This is the inverse of escolaridadeParaId for ids 0 to 7. Null or any other id gives an
     * empty string.
     */
    fun idParaEscolaridade(id: Int?): String {
        return when (id) {
            0 -> "Nenhuma (Analfabeto)"
            1 -> "Fundamental Incompleto. (1° ao 9° ano)"
            2 -> "Fundamental Completo. (1° ao 9° ano)"
            3 -> "Médio Incompleto. (2° grau)"
            4 -> "Médio Completo. (2° grau)"
            5 -> "Superior Incompleto."
            6 -> "Superior Completo."
            7 -> "Pós-graduado"
            else -> ""
        }
    }

    fun parseJson(jsonString: String): DadosCompletos {
        // Unknown keys are ignored, so the JSON may carry fields the model lacks. Absent nullable
        // fields decode as null.
        val json = Json {
            ignoreUnknownKeys = true
            explicitNulls = false
        }
        return json.decodeFromString<DadosCompletos>(jsonString)
    }

    // Resolve um caminho relativo garantindo que ele permaneça dentro do diretório base
    private fun arquivoNoDiretorio(caminhoRelativo: String): File {
        val base = directoryPath.canonicalFile
        val file = File(base, caminhoRelativo).canonicalFile
        // Both paths are canonical, so ".." segments are resolved before the prefix check. Any
        // path that ends up outside the base directory throws instead of being read, written or
        // deleted.
        if (!file.toPath().startsWith(base.toPath())) {
            throw IllegalArgumentException("Caminho inválido: $caminhoRelativo")
        }
        return file
    }

    // Função para carregar o JSON a partir de um arquivo
    fun loadJson(filePath: String?): DadosCompletos {
        val jsonString = arquivoNoDiretorio("$filePath").readText()
        return parseJson(jsonString)
    }

    // Função para atualizar ou criar o JSON
    fun updateJson(jsonString: String, rota: String): DadosCompletos {
        if (!directoryPath.exists()) directoryPath.mkdirs()

        val novosDados = parseJson(jsonString)

        // Routes are matched case-insensitively. An unknown route passes through here but throws
        // below, before anything is written.
        val novosDadosComDataFormatada = when (rota.lowercase()) {
            "flagrante" -> {
                // The colour label goes to an id and back through idParaCorPele before it is
                // stored.
                val corPeleId = corPeleParaId(novosDados.flagranteSocial.corPele).toInt()
                novosDados.copy(
                    flagranteSolar = novosDados.flagranteSolar.copy(
                        dados = novosDados.flagranteSolar.dados.copy(
                            dataEntrevista = converterParaFormatoISO(novosDados.flagranteSolar.dados.dataEntrevista),
                            dataNascimento = converterParaFormatoISO(novosDados.flagranteSolar.dados.dataNascimento)
                        )
                    ),
                    flagranteSocial = novosDados.flagranteSocial.copy(
                        corPele = idParaCorPele(corPeleId)
                    )
                )
            }
            "presidio" -> {
                val corPeleId = corPeleParaId(novosDados.presidioComplementar.corPele).toInt()
                novosDados.copy(
                    presidioSolar = novosDados.presidioSolar.copy(
                        dados = novosDados.presidioSolar.dados.copy(
                            dataEntrevista = converterParaFormatoISO(novosDados.presidioSolar.dados.dataEntrevista),
                            dataNascimento = converterParaFormatoISO(novosDados.presidioSolar.dados.dataNascimento)
                        )
                    ),
                    presidioComplementar = novosDados.presidioComplementar.copy(
                        corPele = idParaCorPele(corPeleId)
                    )
                )
            }
            "pensao" -> {
                val corPeleId = corPeleParaId(novosDados.pensaoJuridico.corPele).toInt()
                novosDados.copy(
                    pensaoSolar = novosDados.pensaoSolar.copy(
                        dados = novosDados.pensaoSolar.dados.copy(
                            dataEntrevista = converterParaFormatoISO(novosDados.pensaoSolar.dados.dataEntrevista),
                            dataNascimento = converterParaFormatoISO(novosDados.pensaoSolar.dados.dataNascimento)
                        )
                    ),
                    pensaoJuridico = novosDados.pensaoJuridico.copy(
                        dataPreso = converterParaFormatoISO(novosDados.pensaoJuridico.dataPreso),
                        corPele = idParaCorPele(corPeleId)
                    )
                )
            }
            else -> novosDados
        }

        val numeroProcesso = when (rota.lowercase()) {
            "flagrante" -> novosDadosComDataFormatada.flagranteSolar.dados.numeroProcesso
            "presidio" -> novosDadosComDataFormatada.presidioSolar.dados.numeroProcesso
            "pensao" -> novosDadosComDataFormatada.pensaoSolar.dados.numeroProcesso
            else -> throw IllegalArgumentException("Rota inválida: $rota")
        }

        // One file per route and process number. A save with the same numeroProcesso merges into
        // that file.
        val file = arquivoNoDiretorio("${rota.lowercase()}/$numeroProcesso.json")
        file.parentFile?.mkdirs()

        // Only the sections of this route are replaced. Sections of other routes already in the
        // file are kept.
        val dadosAtualizados = if (file.exists()) {
            val jsonExistente = file.readText()
            val dadosAntigos = parseJson(jsonExistente)

            when (rota.lowercase()) {
                "flagrante" -> dadosAntigos.copy(
                    flagranteSolar = novosDadosComDataFormatada.flagranteSolar,
                    flagranteJuridico = novosDadosComDataFormatada.flagranteJuridico,
                    flagranteSocial = novosDadosComDataFormatada.flagranteSocial,
                    flagrantePrisao = novosDadosComDataFormatada.flagrantePrisao,
                    flagranteResultadoAudiencia = novosDadosComDataFormatada.flagranteResultadoAudiencia,
                    flagranteDefendido = novosDadosComDataFormatada.flagranteDefendido
                )
                "presidio" -> dadosAntigos.copy(
                    presidioSolar = novosDadosComDataFormatada.presidioSolar,
                    presidioPessoais = novosDadosComDataFormatada.presidioPessoais,
                    presidioCodicoesEstruturaisPrisao = novosDadosComDataFormatada.presidioCodicoesEstruturaisPrisao,
                    presidioNecessidadesBasicas = novosDadosComDataFormatada.presidioNecessidadesBasicas,
                    presidioComplementar = novosDadosComDataFormatada.presidioComplementar
                )
                "pensao" -> dadosAntigos.copy(
                    pensaoSolar = novosDadosComDataFormatada.pensaoSolar,
                    pensaoJuridico = novosDadosComDataFormatada.pensaoJuridico,
                    pensaoCondicaoCela = novosDadosComDataFormatada.pensaoCondicaoCela
                )
                else -> dadosAntigos
            }
        } else {
            novosDadosComDataFormatada
        }

        // Salvar os dados atualizados
        val updatedJsonString = Json.encodeToString(dadosAtualizados)
        file.writeText(updatedJsonString)

        return dadosAtualizados
    }

    // Função para excluir o JSON no diretório especificado
    fun deleteJson(filePath: String) {
        val file = arquivoNoDiretorio(filePath)
        // A missing file is a no-op, and the result of delete is ignored.
        if (file.exists()) {
            file.delete() // Exclui o arquivo
        }
    }
}
