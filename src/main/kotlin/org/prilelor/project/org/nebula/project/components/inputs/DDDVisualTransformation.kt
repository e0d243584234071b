/*
 * Displays up to two typed digits as a bracketed area code in a Compose text field. The offset
 * mapping keeps cursor positions aligned between the raw and displayed text.
 */
package org.prilelor.project.org.nebula.project.components.inputs

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class DDDVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val rawText = text.text.filter { it.isDigit() }.take(2)
        val formatted = formatDDD(rawText)

        return TransformedText(
            text = AnnotatedString(formatted),
            offsetMapping = object : OffsetMapping {
                // Example: offset 1 on "61" formats "6" as "(6)", which gives 3.
                override fun originalToTransformed(offset: Int): Int {
                    val cleanOffset = rawText.take(offset)
                    return formatDDD(cleanOffset).length
                }

                // Counts the digits before the displayed offset: offset 2 in "(61)" keeps "(6", so
                // it maps back to 1.
                override fun transformedToOriginal(offset: Int): Int {
                    return formatted.take(offset).replace(Regex("\\D"), "").length
                }
            }
        )
    }
}

/**
 * Põe o DDD entre parênteses: "61" vira "(61)"; vazio fica vazio.
 */
fun formatDDD(ddd: String): String = if (ddd.isEmpty()) "" else "($ddd)"
