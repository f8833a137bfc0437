package bitwise

/**
 * Each operation widens to Int, applies the operator, then keeps only the low bits. For example, a
 * Byte of -1 AND a Byte of 15 gives 15, and the inverse of a Byte of 0 gives -1.
 */
@SinceKotlin("1.1")
internal inline fun Byte.and(other: Byte): Byte = toInt().and(other.toInt()).toByte()

/**
 * Performs a bitwise AND operation between the two values.
 */
@SinceKotlin("1.1")
internal inline fun Short.and(other: Short): Short = toInt().and(other.toInt()).toShort()

/**
 * Inverts the bits in this value.
 */
@SinceKotlin("1.1")
internal inline fun Byte.inv(): Byte = toInt().inv().toByte()

/**
 * Inverts the bits in this value.
 */
@SinceKotlin("1.1")
internal inline fun Short.inv(): Short = toInt().inv().toShort()

/**
 * Performs a bitwise OR operation between the two values.
 */
@SinceKotlin("1.1")
internal inline fun Byte.or(other: Byte): Byte = toInt().or(other.toInt()).toByte()

/**
 * Performs a bitwise OR operation between the two values.
 */
@SinceKotlin("1.1")
internal inline fun Short.or(other: Short): Short = toInt().or(other.toInt()).toShort()

/**
 * Performs a bitwise XOR operation between the two values.
 */
@SinceKotlin("1.1")
internal inline fun Byte.xor(other: Byte): Byte = toInt().xor(other.toInt()).toByte()

/**
 * Performs a bitwise XOR operation between the two values.
 */
@SinceKotlin("1.1")
internal inline fun Short.xor(other: Short): Short = toInt().xor(other.toInt()).toShort()
