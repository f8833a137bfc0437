/*
 * Three retention levels whose ordinals run source, binary, then runtime.
 */
package annotations

internal enum class RetentionLevel {
    SOURCE,
    BINARY,
    RUNTIME
}
