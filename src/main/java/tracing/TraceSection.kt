/*
 * Runs a block inside an Android trace section, ending the section even when the block throws.
 */
package tracing

import android.os.Trace

inline fun <T> trace(sectionName: String, block: () -> T): T {
    Trace.beginSection(sectionName)
    return try {
        block()
    } finally {
        Trace.endSection()
    }
}
