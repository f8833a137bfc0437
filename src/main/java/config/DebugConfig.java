package config;

/**
 * Build-type questions, answered from {@link AppConfig.BuildDefaults#BUILD_TYPE} ("r" = release).
 */
public final class DebugConfig {

    private DebugConfig() {
    }

    /**
     * True only for exactly "r"; any other build type, null included, counts as non-release.
     */
    public static boolean isRelease() {
        return "r".equals(AppConfig.BuildDefaults.BUILD_TYPE);
    }
}
