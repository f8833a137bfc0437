/*
 * Encodes one structure in three steps. beginStructure opens a CompositeEncoder, the block writes
 * elements, and endStructure closes it with the same descriptor.
 */
package serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder

public inline fun Encoder.encodeStructure(
    descriptor: SerialDescriptor,
    block: CompositeEncoder.() -> Unit
) {
    val composite = beginStructure(descriptor)
    composite.block()
    composite.endStructure(descriptor)
}
