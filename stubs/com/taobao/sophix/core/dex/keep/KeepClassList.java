// Stand-in for the Sophix hotfix SDK (com.taobao.sophix), which is not served; its patch server stand-in
// (manager.SecretStore) always answers that there is no patch.
package com.taobao.sophix.core.dex.keep;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Classes a patch must not replace. */
public class KeepClassList {
    private static final Set<Class<?>> CLASSES = new LinkedHashSet<>();

    public static synchronized void add(Class<?> clz) {
        CLASSES.add(clz);
    }

    public static synchronized void remove(Class<?> clz) {
        CLASSES.remove(clz);
    }

    public static synchronized List<Class<?>> getAll() {
        return new ArrayList<>(CLASSES);
    }
}
