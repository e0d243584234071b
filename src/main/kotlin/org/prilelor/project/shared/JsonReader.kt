package org.prilelor.project.shared

import java.io.File
import java.io.FileNotFoundException
import java.util.Locale
import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.prilelor.project.components.utils.idParaCorPele
import org.prilelor.project.network.models.DadosCompletos

/**
 * Objeto responsável por ler e atualizar arquivos JSON.
 * Ele gerencia a leitura e atualização de dados no sistema.
 */
@Serializable
object JsonReader {
    // CAMINHO BASE para armazenar os arquivos JSON, você pode mudar conforme necessário
    private val directoryPath = File(System.getProperty("user.home"), ".nebula/formulario")

    // Função para converter uma data do formato "DD/MM/YYYY" para "YYYY-MM-DD"
    fun converterParaFormatoISO(data: String): String {
        // Se a data já estiver no formato "ddmmyyyyy" (por exemplo, "19072004")
        if (data.length == 8 && data.all { it.isDigit() }) {
            // Example: "19072004" gives "2004-07-19". An 8-digit input is always read as day,
            // month, year.
            val dia = data.substring(0, 2)
            val mes = data.substring(2, 4)
            val ano = data.substring(4, 8)
            // Retorna no formato "YYYY-MM-DD"
            return "$ano-$mes-$dia"
        }

        // Caso contrário, processa o formato "DD/MM/YYYY"
        val partes = data.split("/")
        // Example: "19/07/2004" gives "2004-07-19". Anything else, such as an ISO date that is
        // already converted, is returned unchanged. This lets repeated saves keep the same value.
        return if (partes.size == 3) {
            "${partes[2]}-${partes[1]}-${partes[0]}"
        } else {
            data
        }
    }

    /**
     * Unknown labels, including differently accented or capitalised ones, map to -1.
     */
    fun corPeleParaId(corPele: String): Int {
        return when (corPele) {
            "Preta" -> 0
            "Parda" -> 1
            "Branca" -> 2
            "Amarela" -> 3
            "Indígena" -> 4
            "Não soube responder" -> 5
            else -> -1 // Valor padrão, pode ser outro valor se necessário
        }
    }

    /**
     * Uses the same labels as idParaEscolaridade, so an id converted back gives the original text.
     * Unknown labels map to -1.
     */
    fun escolaridadeParaId(escolaridade: String): Int {
        return when (escolaridade) {
            "Nenhuma (Analfabeto)" -> 0
            "Fundamental Incompleto. (1° ao 9° ano)" -> 1
            "Fundamental Completo. (1° ao 9° ano)" -> 2
            "Médio Incompleto. (2° grau)" -> 3
            "Médio Completo. (2° grau)" -> 4
            "Superior Incompleto." -> 5
            "Superior Completo." -> 6
            "Pós-graduado" -> 7
            else -> -1 // Valor padrão, pode ser outro valor se necessário
        }
    }

    /**
     * Null, -1 and any id outside 0..7 give an empty string.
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
            else -> "" // Valor padrão, pode ser outro valor se necessário
        }
    }


    /**
     * Both paths are made canonical before the prefix check, so ".." segments and symbolic links
     * are resolved first. Path.startsWith compares whole name components, so a sibling folder such
     * as "formulario2" does not count as inside "formulario".
     */
    private fun resolverNoDiretorio(base: File, relativo: String): File {
        val baseCanonica = base.canonicalFile
        val alvo = File("$baseCanonica/$relativo").canonicalFile
        if (!alvo.toPath().startsWith(baseCanonica.toPath())) {
            throw IllegalArgumentException("Caminho fora do diretório de dados: $relativo")
        }
        return alvo
    }

    /**
     * Example: "  José da Silva " gives "jos_da_silva". Accented letters are removed, not
     * transliterated. A name with no letters or digits gives an empty string.
     */
    fun normalizarNomeArquivo(nome: String): String {
        // lowercase() with no argument uses the invariant locale, so the result does not depend on
        // the system language.
        return nome.lowercase()
            .trim()
            .replace(Regex("\\s+"), "_")       // espaços para underscore
            .replace(Regex("[^a-z0-9_]"), "")  // remove caracteres inválidos
    }

    /**
     * Carrega e parseia uma string JSON em um objeto [DadosCompletos].
     *
     * Essa função usa o [Json] do kotlinx.serialization para converter uma string JSON em um objeto da classe [DadosCompletos].
     * Ela é útil para transformar dados em formato JSON em um objeto Kotlin utilizável no código.
     *
     * @param jsonString A string JSON que será parseada.
     * @return O objeto [DadosCompletos] após o parsing.
     */
    fun parseJson(jsonString: String): DadosCompletos {
        // A new Json instance is built on every call. Unknown keys are skipped, and absent
        // nullable fields decode as null instead of failing.
        val json = Json { ignoreUnknownKeys = true
            explicitNulls = false }
        return json.decodeFromString<DadosCompletos>(jsonString)
    }

    /**
     * Carrega um arquivo JSON a partir do diretório local, converte para [DadosCompletos] e retorna o objeto mapeado.
     *
     * @param filePath Caminho relativo ao direotrio onde o arquivo JSON está localizado.
     * @return O objeto [DadosCompletos] carregado a partir do arquivo JSON.
     * @throws IllegalArgumentException Se o caminho do arquivo for nulo ou vazio.
     * @throws java.io.FileNotFoundException Se o arquivo não for encontrado.
     *
     */
    fun loadJson(filePath: String?): DadosCompletos {
        // Verifica se o caminho é válido
        filePath?.let {
            // A blank path fails here, before any resolution. A null path fails with the same
            // message from the elvis branch below.
            if (it.isBlank()) {
                throw IllegalArgumentException("O caminho do arquivo não pode ser vazio.")
            }
            val targetFile = resolverNoDiretorio(directoryPath, it)

            if (!targetFile.exists()) {
                // Procura por arquivos que terminem com "_<nomeArquivo>" na mesma pasta
                val pastaPai = targetFile.parentFile
                val nomeArquivoSolicitado = targetFile.name

                if (pastaPai != null && pastaPai.exists()) {
                    // This fallback finds files saved by updateJson as "<name>_<process>.json"
                    // when only the process part is given. listFiles has no fixed order, so with
                    // several matches which one is loaded is not defined. The search stays in the
                    // parent of the already checked target.
                    val arquivoEncontrado = pastaPai.listFiles()?.firstOrNull { file ->
                        file.name.endsWith("_$nomeArquivoSolicitado") || file.name == nomeArquivoSolicitado
                    }

                    if (arquivoEncontrado != null) {
                        return parseJson(arquivoEncontrado.readText())
                    }
                }

                throw FileNotFoundException("Arquivo não encontrado: $filePath (nem variações com nome)")
            }

            return parseJson(targetFile.readText())
        } ?: throw IllegalArgumentException("O caminho do arquivo não pode ser vazio.")
    }




    /**
     * Atualiza um arquivo JSON existente ou cria um novo, convertendo a string JSON em um objeto [DadosCompletos].
     * Se o arquivo já existir, ele será atualizado com os novos dados fornecidos.
     * Caso o arquivo não exista, será criado um novo arquivo JSON no caminho derivado da rota,
     * do nome do defendido e do número do processo.
     *
     * @param jsonString String JSON que será convertida para um objeto [DadosCompletos].
     * @param rota Rota do formulário ("flagrante", "presidio" ou "pensao").
     * @return O objeto [DadosCompletos] atualizado ou criado a partir dos dados fornecidos.
     */
    fun updateJson(jsonString: String, rota: String): DadosCompletos {
            // Cria o diretório base, se não existir
            if (!directoryPath.exists()) {
                // Creates only the base folder. The per-route folder is created right before the
                // write.
                directoryPath.mkdirs()
            }

            val novosDados = parseJson(jsonString)

            // A UUID is generated only when the incoming one is blank, so a record that was saved
            // before keeps its identity on later saves.
            val novosDadosComUuid = when(rota.lowercase()) {
                "flagrante" -> {
                    if(novosDados.flagranteSolar.dados.uuid.isBlank()){
                        novosDados.copy(
                            flagranteSolar = novosDados.flagranteSolar.copy(
                                dados = novosDados.flagranteSolar.dados.copy(
                                    uuid = UUID.randomUUID().toString()
                                )
                            )
                        )
                    } else novosDados
                }
                "presidio" -> {
                    if(novosDados.presidioSolar.dados.uuid.isBlank()){
                        novosDados.copy(
                            presidioSolar = novosDados.presidioSolar.copy(
                                dados = novosDados.presidioSolar.dados.copy(
                                    uuid = UUID.randomUUID().toString()
                                )
                            )
                        )
                    } else novosDados
                }
                "pensao" -> {
                    if(novosDados.pensaoSolar.dados.uuid.isBlank()){
                        novosDados.copy(
                            pensaoSolar = novosDados.pensaoSolar.copy(
                                dados = novosDados.pensaoSolar.dados.copy(
                                    uuid = UUID.randomUUID().toString()
                                )
                            )
                        )
                    } else novosDados
                }
                else -> {
                    novosDados
                }
            }

// Secundario: Se Tiver data e estiver como IDs, converte
            val novosDadosComDataFormatada = when(rota.lowercase()) {
                "flagrante" -> {
                    // The label goes through corPeleParaId and back through idParaCorPele. An
                    // unrecognised label reaches idParaCorPele as -1.
                    val corPeleId = corPeleParaId(novosDadosComUuid.flagranteSocial.corPele)

                    novosDadosComUuid.copy(
                        flagranteSolar = novosDadosComUuid.flagranteSolar.copy(
                            dados = novosDadosComUuid.flagranteSolar.dados.copy(
                                dataEntrevista = converterParaFormatoISO(novosDadosComUuid.flagranteSolar.dados.dataEntrevista),
                                dataNascimento = converterParaFormatoISO(novosDadosComUuid.flagranteSolar.dados.dataNascimento),
                            )
                        ),
                        flagranteSocial = novosDadosComUuid.flagranteSocial.copy(
                            corPele = idParaCorPele(corPeleId)),
                    )
                }
                "presidio" -> {
                    val corPeleId = corPeleParaId(novosDadosComUuid.presidioComplementar.corPele)


                    novosDadosComUuid.copy(
                        presidioSolar = novosDadosComUuid.presidioSolar.copy(
                            dados = novosDadosComUuid.presidioSolar.dados.copy(
                                dataEntrevista = converterParaFormatoISO(novosDadosComUuid.presidioSolar.dados.dataEntrevista),
                                dataNascimento = converterParaFormatoISO(novosDadosComUuid.presidioSolar.dados.dataNascimento),
                            )
                        ),
                        presidioComplementar = novosDadosComUuid.presidioComplementar.copy(
                            corPele = idParaCorPele(corPeleId))
                    )
                }
                "pensao" -> {
                    val corPeleId = corPeleParaId(novosDadosComUuid.pensaoJuridico.corPele)

                    novosDadosComUuid.copy(
                        pensaoSolar = novosDadosComUuid.pensaoSolar.copy(
                            dados = novosDadosComUuid.pensaoSolar.dados.copy(
                                dataEntrevista = converterParaFormatoISO(novosDadosComUuid.pensaoSolar.dados.dataEntrevista),
                                dataNascimento = converterParaFormatoISO(novosDadosComUuid.pensaoSolar.dados.dataNascimento),
                            )
                        ),
                        pensaoJuridico = novosDadosComUuid.pensaoJuridico.copy(
                            dataPreso = converterParaFormatoISO(novosDadosComUuid.pensaoJuridico.dataPreso),
                            corPele = idParaCorPele(corPeleId)
                        ),
                    )
                }
                else -> novosDadosComUuid
            }

            // Obter número do processo e nome do defendido para compor o nome do arquivo
            val numeroProcesso = when(rota.lowercase()) {
                "flagrante" -> novosDadosComDataFormatada.flagranteSolar.dados.numeroProcesso
                "presidio" -> novosDadosComDataFormatada.presidioSolar.dados.numeroProcesso
                "pensao" -> novosDadosComDataFormatada.pensaoSolar.dados.numeroProcesso
                else -> throw IllegalArgumentException("Rota inválida: $rota")
            }

            val nomeDefendido = when(rota.lowercase()) {
                "flagrante" -> novosDadosComDataFormatada.flagranteSolar.dados.nomeDefendido
                "presidio" -> novosDadosComDataFormatada.presidioSolar.dados.nomeDefendido
                "pensao" -> novosDadosComDataFormatada.pensaoSolar.dados.nomeDefendido
                else -> "sem_nome" // fallback seguro
            }

            // Gera o nome do arquivo com base no nome do defendido e número de processo
            val nomeArquivo = normalizarNomeArquivo(nomeDefendido) + "_" + numeroProcesso + ".json"

            // If numeroProcesso leads outside the route folder, for example through "..",
            // resolverNoDiretorio throws and nothing is written.
            val file = resolverNoDiretorio(File(directoryPath, rota.lowercase()), nomeArquivo)
            // Creates the per-route folder such as "flagrante". The mkdirs call above creates only
            // the base folder.
            file.parentFile?.mkdirs()

            // When the file exists, only the sections of the current route are replaced. Sections
            // of the other routes are kept from the stored file.
            val dadosAtualizados = if (file.exists()) {
                val dadosAntigos = parseJson(file.readText())
                when(rota.lowercase()) {
                    "flagrante" -> dadosAntigos.copy(
                        flagranteSolar = novosDadosComDataFormatada.flagranteSolar,
                        flagranteJuridico = novosDadosComDataFormatada.flagranteJuridico,
                        flagranteSocial = novosDadosComDataFormatada.flagranteSocial,
                        flagrantePrisao = novosDadosComDataFormatada.flagrantePrisao,
                        flagranteResultadoAudiencia = novosDadosComDataFormatada.flagranteResultadoAudiencia,
                        flagranteDefendido = novosDadosComDataFormatada.flagranteDefendido,
                    )
                    "presidio" -> dadosAntigos.copy(
                        presidioSolar = novosDadosComDataFormatada.presidioSolar,
                        presidioPessoais = novosDadosComDataFormatada.presidioPessoais,
                        presidioCodicoesEstruturaisPrisao = novosDadosComDataFormatada.presidioCodicoesEstruturaisPrisao,
                        presidioNecessidadesBasicas = novosDadosComDataFormatada.presidioNecessidadesBasicas,
                        presidioComplementar = novosDadosComDataFormatada.presidioComplementar,
                    )
                    "pensao" -> dadosAntigos.copy(
                        pensaoSolar = novosDadosComDataFormatada.pensaoSolar,
                        pensaoJuridico = novosDadosComDataFormatada.pensaoJuridico,
                        pensaoCondicaoCela = novosDadosComDataFormatada.pensaoCondicaoCela,
                    )
                    else -> {
                        dadosAntigos
                    }
                }
            } else {
                novosDadosComDataFormatada
            }

            // This uses the default Json instance, not the lenient one built in parseJson.
            // parseJson can still read the result back.
            val updatedJsonString = Json.encodeToString(DadosCompletos.serializer(), dadosAtualizados)
            file.writeText(updatedJsonString)

            // Retorna os dados atualizados
            return dadosAtualizados
    }


    /**
     * Deleta um arquivo JSON, se ele existir.
     *
     * @param filePath Caminho relativo ao diretório onde o arquivo JSON deve ser deletado.
     */
    fun deleteJson(filePath: String) {
        val file = resolverNoDiretorio(directoryPath, filePath)
        if (file.exists()) {
            // The result of delete() is ignored, and a missing file is not an error.
            file.delete()
        }
    }
}
