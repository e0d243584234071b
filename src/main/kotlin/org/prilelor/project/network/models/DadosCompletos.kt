/*
 * Groups every section of one record into a single serializable object: six flagrante sections,
 * three pensao sections and five presidio sections, each default-constructed so an empty instance
 * is always complete.
 */
package org.prilelor.project.network.models

import kotlinx.serialization.Serializable
import unnamed.FlagranteDefendido
import unnamed.FlagranteJuridicos
import unnamed.FlagrantePrisao
import unnamed.FlagranteResultadoAudiencia
import unnamed.FlagranteSocial
import unnamed.FlagranteSolar

/**
 * Every property has a default, so kotlinx.serialization treats each section as optional when
 * decoding. The two presidio properties declared with val cannot be reassigned, unlike the other
 * twelve.
 */
@Serializable
data class DadosCompletos(
    var flagranteSolar: FlagranteSolar = FlagranteSolar(),
    var flagranteJuridico: FlagranteJuridicos = FlagranteJuridicos(),
    var flagranteSocial: FlagranteSocial = FlagranteSocial(),
    var flagrantePrisao: FlagrantePrisao = FlagrantePrisao(),
    var flagranteResultadoAudiencia: FlagranteResultadoAudiencia = FlagranteResultadoAudiencia(),
    var flagranteDefendido: FlagranteDefendido = FlagranteDefendido(),
    var pensaoSolar : PensaoSolar = PensaoSolar(),
    var pensaoJuridico: PensaoJuridico = PensaoJuridico(),
    var pensaoCondicaoCela: PensaoCondicaoCela = PensaoCondicaoCela(),
    var presidioSolar : PresidioSolar = PresidioSolar(),
    var presidioPessoais : PresidioPessoais = PresidioPessoais(),
    var presidioCodicoesEstruturaisPrisao : PresidioCodicoesEstruturaisPrisao = PresidioCodicoesEstruturaisPrisao(),
    val presidioNecessidadesBasicas : PresidioNecessidadesBasicas = PresidioNecessidadesBasicas(),
    val presidioComplementar: PresidioComplementar = PresidioComplementar()
)
