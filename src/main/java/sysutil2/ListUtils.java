package sysutil2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class ListUtils {
    public static List emptyList() {
        return Collections.emptyList();
    }

    public static List singletonList(Object obj) {
        return Collections.singletonList(obj);
    }

    public static List listOf(Object... objects) {
        int length = objects.length;
        return length != 0 ? length != 1 ? Collections.unmodifiableList(Arrays.asList(objects)) : singletonList(objects[0]) : emptyList();
    }
}
