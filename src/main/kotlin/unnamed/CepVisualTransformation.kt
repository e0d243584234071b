/*
 * Shows typed digits as a CEP mask with a hyphen after the fifth digit, and maps cursor offsets
 * between raw digits and masked text.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class CepVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val rawText = text.text.filter { it.isDigit() } // remove não-numéricos
        val formatted = formatCep(rawText)

        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                val cepSemTraco = rawText.take(offset)
                // Formats the prefix to count the hyphen: offset 6 over "700001" gives "70000-1",
                // so the cursor goes to 7.
                return formatCep(cepSemTraco).length
            }

            override fun transformedToOriginal(offset: Int): Int {
                // Counting digits in the masked prefix drops the hyphen: offset 6 in "70000-123"
                // keeps "70000-", which is five digits.
                return formatted.take(offset).replace("\\D".toRegex(), "").length
            }
        }

        return TransformedText(AnnotatedString(formatted), offsetMapping)
    }
}

/**
 * Formata até 8 dígitos como CEP: "70000123" vira "70000-123".
 */
fun formatCep(cep: String): String {
    // Digits past the eighth are dropped, so the result is at most nine characters.
    val digitos = cep.take(8)
    return if (digitos.length > 5) "${digitos.take(5)}-${digitos.drop(5)}" else digitos
}
