/*
 * Wraps a PensaoDTO under a top-level "pensao" JSON key.
 */
package org.prilelor.project.context.pensao

import kotlinx.serialization.Serializable

@Serializable
data class FinalPensaoJson(
    val pensao: PensaoDTO
)
