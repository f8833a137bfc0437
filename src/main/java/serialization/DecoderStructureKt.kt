/*
 * Runs a decoding block inside one structure. beginStructure opens a CompositeDecoder for the
 * descriptor, and the block reads elements from it. endStructure then closes it with the same
 * descriptor before the block's result is returned.
 */
package serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

private const val MIGRATE_MESSAGE: String =
    "Please migrate to decodeElement method which accepts old value." +
            "Feel free to ignore it if your format does not support updates."

public inline fun <T> Decoder.decodeStructure(descriptor: SerialDescriptor, block: CompositeDecoder.() -> T): T {
    val composite = beginStructure(descriptor)
    val result = composite.block()
    composite.endStructure(descriptor)
    return result
}
