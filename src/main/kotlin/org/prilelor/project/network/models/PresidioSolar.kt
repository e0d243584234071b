/*
 * Serializable wrapper whose dados field defaults to a fresh DadosSolar.
 */
package org.prilelor.project.network.models

import kotlinx.serialization.Serializable

@Serializable
data class PresidioSolar (var dados: DadosSolar = DadosSolar())
