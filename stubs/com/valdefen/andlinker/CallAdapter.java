package com.valdefen.andlinker;

import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Stand-in for AndLinker's CallAdapter (AndLinker is not served by Maven Central): adapts a Call
 * to the value a remote interface method returns. A Factory gives the adapter for a return type.
 */
public interface CallAdapter<R, T> {

    T adapt(Call<R> call);

    abstract class Factory {

        /** The adapter for methods returning returnType, or null if this factory can't adapt it. */
        public abstract CallAdapter<?, ?> get(Type returnType, Annotation[] annotations);

        /** The class that type erases to, e.g. List for List&lt;String&gt;. */
        protected static Class<?> getRawType(Type type) {
            if (type instanceof Class<?>) {
                return (Class<?>) type;
            }
            if (type instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) type).getRawType();
            }
            if (type instanceof GenericArrayType) {
                Type componentType = ((GenericArrayType) type).getGenericComponentType();
                return java.lang.reflect.Array.newInstance(getRawType(componentType), 0).getClass();
            }
            if (type instanceof TypeVariable) {
                return Object.class;
            }
            if (type instanceof WildcardType) {
                return getRawType(((WildcardType) type).getUpperBounds()[0]);
            }
            throw new IllegalArgumentException("Unexpected type: " + type);
        }
    }
}
