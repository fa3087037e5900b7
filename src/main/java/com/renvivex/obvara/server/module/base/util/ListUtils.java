/*
 * Moves an element by removing it, then inserting it; the target indexes the shortened list.
 */
package com.renvivex.obvara.server.module.base.util;

import java.util.List;

public abstract class ListUtils {

    public static void moveElement(List list, int source, int target) {
        Object sourceEle = list.remove(source);
        if (sourceEle != null) {
            list.add(target, sourceEle);
        }
    }
}
