package app.component;

/**
 * A library name and version, one element of the LibraryInfo set that VersionRegistrar joins.
 */
public final class LibraryInfo {
    private final String name;
    private final String version;

    private LibraryInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static LibraryInfo of(String name, String version) {
        return new LibraryInfo(name, version);
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LibraryInfo)) {
            return false;
        }
        LibraryInfo that = (LibraryInfo) o;
        return name.equals(that.name) && String.valueOf(version).equals(String.valueOf(that.version));
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + String.valueOf(version).hashCode();
    }
}
