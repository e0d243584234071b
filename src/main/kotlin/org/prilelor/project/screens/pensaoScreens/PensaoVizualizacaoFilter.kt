/*
 * Supplies a predicate over Voyager screens that can be passed wherever a (Screen) -> Boolean is
 * expected.
 */
package org.prilelor.project.screens.pensaoScreens

import cafe.adriel.voyager.core.screen.Screen

import org.prilelor.project.screens.visualizarFormularios.VizualizacaoFormulario

/** Matches [VizualizacaoFormulario] screens. */
object PensaoVizualizacaoFilter : (Screen) -> Boolean {
    override fun invoke(screen: Screen): Boolean {
        // Only the runtime type is checked, so any subtype instance also matches.
        return screen is VizualizacaoFormulario
    }
}
