package com.renvivex.obvara.server;

import dalvik.system.DexFile;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

/**
 * The host's listing of the classes in the app's dex files (the runtime's DexFile natives), a
 * Robolectric shadow: under Robolectric the app is no APK, and the classes an APK would carry (the
 * app's and its libraries') are in the class path's folders. ARouter reads its route tables from
 * this listing when it starts.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    /** The classes in the class path's folders that hold the app's package, as the app's dex holds them. */
    @Implementation
    protected static String[] getClassNameList(Object cookie) throws IOException, URISyntaxException {
        String appPackage = RuntimeEnvironment.getApplication().getPackageName().replace('.', '/');
        Set<Path> roots = new LinkedHashSet<>();
        for (URL folder : Collections.list(ShadowDexFile.class.getClassLoader().getResources(appPackage))) {
            if ("file".equals(folder.getProtocol())) {
                Path root = Paths.get(folder.toURI());
                for (String ignored : appPackage.split("/")) {
                    root = root.getParent();
                }
                roots.add(root);
            }
        }
        List<String> names = new ArrayList<>();
        for (Path root : roots) {
            try (Stream<Path> files = Files.walk(root)) {
                files.map(file -> root.relativize(file).toString())
                        .filter(name -> name.endsWith(".class"))
                        .forEach(name -> names.add(name.substring(0, name.length() - 6).replace(File.separatorChar, '.')));
            }
        }
        return names.toArray(new String[0]);
    }
}
