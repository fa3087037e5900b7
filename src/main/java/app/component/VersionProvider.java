package app.component;

/**
 * Gives the "name/version" list of the libraries in the component container.
 */
public interface VersionProvider {
    String getVersionInfo();
}
