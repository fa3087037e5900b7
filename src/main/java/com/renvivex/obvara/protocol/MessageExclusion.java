/*
 * Gson exclusion strategy that skips any field carrying the SkipGsonSerialization annotation and
 * never excludes a whole class.
 */
package com.renvivex.obvara.protocol;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class MessageExclusion implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes field) {
        return field.getAnnotation(SkipGsonSerialization.class) != null;
    }
    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
