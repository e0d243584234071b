/*
 * Draws a pill-shaped user badge with a white person icon and the username. It widens from 160 dp
 * to 200 dp while the pointer hovers over it. One hover interaction source drives both the width
 * and whether the name is shown whole or cut to seven characters, so both change in the same
 * recomposition.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun IdentificadorUsuario(selectedItem : String,username : String){
    // remember keeps one source across recompositions, so hover state is not lost when the badge
    // redraws.
    val interactionSource = remember { MutableInteractionSource() }
    // Backed by Compose state, so entering or leaving the badge recomposes it with the new width
    // and text.
    val isHovered by interactionSource.collectIsHoveredAsState()

    // hoverable comes after padding, so only the bordered 160 or 200 by 45 dp area reports hover,
    // not the 10 dp margin.
    val containerModifier = Modifier
        .padding(10.dp)
        .height(45.dp)
        .width(if (isHovered) 200.dp else 160.dp)
        .border(1.dp, Color.White, RoundedCornerShape(50))
        .hoverable(interactionSource = interactionSource)

    Box(modifier = containerModifier, contentAlignment = Alignment.Center) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Person,
                contentDescription = "Ícone de usuário",
                modifier = Modifier.padding(start = 10.dp).size(24.dp),
                tint = Color.White
            )
            Spacer(modifier = Modifier.width(8.dp))
            // For example, "alexandre" (9 characters) shows "alexand" at rest and the full name on
            // hover. Names of seven characters or fewer look the same in both states.
            val displayUsername = if (isHovered) {
                username
            } else {
                if (username.length > 7) username.take(7) else username
            }
            Text(
                text = displayUsername,
                modifier = Modifier.padding(end = 15.dp),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center // Centraliza o texto
                )
            )
        }
    }
}
