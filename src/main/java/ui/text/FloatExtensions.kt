/*
 * Rounds a Float up to an Int, so 2.1f gives 3 and -2.5f gives -2.
 */
package ui.text

fun Float.ceilToInt(): Int = kotlin.math.ceil(this).toInt()
