/*
 * Carries one social-data record between JSON and Kotlin through kotlinx.serialization, with
 * SerialName mapping snake_case keys onto camelCase properties; the class has no behaviour of its
 * own.
 */
package org.prilelor.project.org.nebula.project.context.dispathContextRequest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, only properties that default to null may be missing from input;
 * sexo, alfabetizado and escolaridadeID accept null but must still appear, and child counts are
 * read as strings.
 */
@Serializable
data class DadosSociaisDTO(
    val genero:String,
    @SerialName("genero_id")
    val generoID: Int?=null,
    val sexo:Boolean?,
    val outro:String,
    @SerialName("tipo_trabalho")
    val tipoTrabalho: String,
    @SerialName("tipo_trabalho_id")
    val tipoTrabalhoID:Int?=null,
    val profissoes:String,
    @SerialName("renda_media_mensal")
    val rendaMensal:String,
    val alfabetizado:Boolean?,
    @SerialName("quantidade_filhos_deficiencia")
    val quantidadeFilhoPCD:String,
    @SerialName("quantidade_filhos_menores")
    val quantidadeFilho12:String,
    @SerialName("estado_civil")
    val estadoCivil:String,
    @SerialName("cor_pele")
    val corPele:String,
    @SerialName("cor_pele_id")
    val corPeleID: Int? =null,
    val escolaridade:String,
    @SerialName("escolaridade_id")
    val escolaridadeID: Int?,
    val vulnerabilidade:List<String>
)
