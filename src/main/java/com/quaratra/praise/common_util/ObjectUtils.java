package com.quaratra.praise.common_util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/**
 * Tells whether a parsed answer object actually holds data.
 */
public class ObjectUtils {

    /**
     * true when obj is not null and holds something: a non-blank text (not "null"), a non-empty
     * collection, map or array, or, for any other object (such as an entity Gson made from "{}"),
     * at least one of its own instance fields set to a value (a non-blank text, non-empty
     * collection, or any other non-null value). Reads the fields by reflection.
     */
    public static boolean isNotNullObject(Object obj) throws IllegalAccessException {
        if (obj == null) return false;
        if (obj instanceof CharSequence) {
            String s = obj.toString().trim();
            return !s.isEmpty() && !"null".equalsIgnoreCase(s);
        }
        if (obj instanceof Collection) return !((Collection<?>) obj).isEmpty();
        if (obj instanceof Map) return !((Map<?, ?>) obj).isEmpty();
        if (obj.getClass().isArray()) return java.lang.reflect.Array.getLength(obj) > 0;
        // Boxed numbers, booleans and characters always count, even zero or false.
        if (obj instanceof Number || obj instanceof Boolean || obj instanceof Character) return true;
        // Walks up the superclasses so inherited fields count too; Object's own are skipped.
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Static fields and synthetic ones, such as an inner class's outer reference, say
                // nothing about the data.
                if (Modifier.isStatic(mod) || field.isSynthetic()) continue;
                // Needed to read private fields.
                field.setAccessible(true);
                Object value = field.get(obj);
                if (value == null) continue;
                if (value instanceof CharSequence) {
                    // Whitespace alone does not count; unlike at the top level, the text "null"
                    // does.
                    if (!value.toString().trim().isEmpty()) return true;
                } else if (value instanceof Collection) {
                    if (!((Collection<?>) value).isEmpty()) return true;
                } else if (value instanceof Map) {
                    if (!((Map<?, ?>) value).isEmpty()) return true;
                } else if (field.getType().isPrimitive()) {
                    // a primitive always has a value; only a non-default one counts as data
                    if (!isDefaultPrimitive(value)) return true;
                } else {
                    // Any other non-null value counts, even an empty nested entity.
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isDefaultPrimitive(Object value) {
        if (value instanceof Boolean) return !((Boolean) value);
        if (value instanceof Character) return (Character) value == 0;
        // Both 0 and 0.0 (and -0.0) count as default.
        return ((Number) value).doubleValue() == 0;
    }
}
