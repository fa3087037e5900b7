package com.renvivex.obvara.server.module.base.util;

import java.util.List;

public abstract class ListUtil {

    /**
     * A null list has no valid index, and neither does an empty one.
     */
    public static boolean isValidIndex(List<?> list, int index) {
        if (list == null) {
            return false;
        }
        return index >= 0 && index < list.size();
    }

}
