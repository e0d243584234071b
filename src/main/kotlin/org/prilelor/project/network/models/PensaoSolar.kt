/*
 * Wraps the Pensão form's DadosSolar and defaults to a new DadosSolar().
 */
package org.prilelor.project.network.models

import kotlinx.serialization.Serializable

@Serializable
data class PensaoSolar(var dados: DadosSolar = DadosSolar())
