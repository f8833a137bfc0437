/*
 * Release build constants for application id com.tallalix.updateself, version 30.8.0-SNAPSHOT,
 * with DEBUG off.
 */
package updateself;

public final class UpdateSelfBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tallalix.updateself";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "30.8.0-SNAPSHOT";
}
