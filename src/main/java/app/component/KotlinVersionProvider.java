package app.component;

import kotlin.KotlinVersion;

public abstract class KotlinVersionProvider {
    public static String getKotlinVersion() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            // Kotlin runtime is not on the classpath
            return null;
        }
    }
}
