/*
 * Lists the class names found directly in one package, reading the test class path instead of the
 * app's own package files. Each class-path root that holds the package directory is scanned,
 * whether it is a jar or a plain directory. The names from every root are merged into one set, so
 * a class present in two roots appears once. Classes in subpackages are left out.
 */
package com.selvanor.zhidao;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * ARouter finds its generated route classes by reading the APK's dex files, which Robolectric can't list:
 * this shadow answers the same question from the class path.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> classNames = new HashSet<>();
        // Class-path resources are named with slashes, so a.b becomes a/b. getResources returns
        // every root holding that directory, so jars and output folders all contribute.
        String path = packageName.replace('.', '/');
        Enumeration<URL> urls = ShadowClassUtils.class.getClassLoader().getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String name = e.nextElement().getName();
                    // Keeps only entries that sit directly in the package. For path a/b,
                    // a/b/C.class passes, but a/b/c/D.class has another slash after index
                    // path.length()+1 and is skipped.
                    if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                        // Drops the 6-character .class suffix and turns slashes back into dots, so
                        // a/b/C.class yields a.b.C.
                        classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            } else {
                // list() returns only the names directly inside the directory, so subpackages are
                // not descended into. A null result counts as an empty folder.
                String[] files = new File(url.toURI()).list();
                for (String name : files == null ? new String[0] : files) {
                    if (name.endsWith(".class")) {
                        classNames.add(packageName + "." + name.substring(0, name.length() - 6));
                    }
                }
            }
        }
        return classNames;
    }
}
