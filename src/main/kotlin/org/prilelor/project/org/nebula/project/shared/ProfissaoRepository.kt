package org.prilelor.project.org.nebula.project.shared

import dorbenor.composeapp.generated.resources.Res
import kotlinx.serialization.json.Json
import org.prilelor.project.org.nebula.project.network.models.JsonProfissoesClass

object ProfissaoRepository {

    // Lê a lista de profissões do arquivo files/profissoes.json dos resources
    suspend fun loadProfissoes(): List<JsonProfissoesClass> {
        val jsonString = Res.readBytes("files/profissoes.json").decodeToString()
        return Json { ignoreUnknownKeys = true }.decodeFromString<List<JsonProfissoesClass>>(jsonString)
    }

    // Busca a profissão com o nome informado (sem diferenciar maiúsculas); null se não houver
    suspend fun buscarProfissaoPorNome(nome: String): JsonProfissoesClass? {
        return loadProfissoes().find { it.nome.equals(nome.trim(), ignoreCase = true) }
    }
}
