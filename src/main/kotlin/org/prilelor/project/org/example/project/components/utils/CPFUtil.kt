/*
 * Validates a CPF by its two check digits and ignores non-digit characters such as dots and the
 * dash.
 */
package org.prilelor.project.org.example.project.components.utils

object CPFUtil {
    fun myValidateCPF(cpf: String): Boolean {
        val numbers = cpf.filter { it.isDigit() }
        // All-equal inputs such as "11111111111" would pass the digit check, so they are rejected
        // here.
        if (numbers.length != 11 || numbers.all { it == numbers[0] }) return false

        val digits = numbers.map { it.toString().toInt() }

        return calcDigit(digits, (10 downTo 2).toList()) == digits[9] &&
                calcDigit(digits, (11 downTo 2).toList()) == digits[10]
    }

    private fun calcDigit(digits: List<Int>, weights: List<Int>): Int {
        val sum = weights.zip(digits).sumOf { (w, d) -> w * d }
        // Example: a sum of 295 gives 2950 % 11 = 2, and a result of 10 counts as 0.
        val result = (sum * 10) % 11
        return if (result == 10) 0 else result
    }
}
