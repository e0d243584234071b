/*
 * Displays a field's typed digits as an amount in Brazilian reais counted in cents, putting "R$ "
 * before the text formatValor builds, while the field's own stored text stays unchanged.
 */
package org.prilelor.project.components.inputs

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class ValorVisualTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {

        // Any non-digit character in the field is dropped, so only digits count toward the amount.
        val textoLimpo = text.text.filter { it.isDigit() }

        val textoFormatado = formatValor(textoLimpo)

        val textoFinal = "R$ $textoFormatado"

        // The cursor is always kept at the end of the text
        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {

                return textoFinal.length
            }

            override fun transformedToOriginal(offset: Int): Int {

                return textoLimpo.length
            }
        }

        return TransformedText(AnnotatedString(textoFinal), offsetMapping)
    }
}

/**
 * Lê os dígitos como centavos e devolve o valor no formato brasileiro: "123456" vira "1.234,56".
 */
fun formatValor(digitos: String): String {
    // Empty or unparsable input becomes zero, so an empty field shows "R$ 0,00"; the scale of 2
    // divides by 100, so "5" becomes 0,05.
    val valor = (digitos.toBigIntegerOrNull() ?: java.math.BigInteger.ZERO).toBigDecimal(2)
    return java.text.DecimalFormat("#,##0.00", java.text.DecimalFormatSymbols(java.util.Locale("pt", "BR"))).format(valor)
}
