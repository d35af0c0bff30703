package com.melmelin.models;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Field access by reflection for Model's JSON, cursor and parcel mapping.
 */
class Reflection {

    /** The class's own non-static fields and those of its superclasses, made accessible. */
    static List<Field> getAllDeclaredNonStaticFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** As above, ordered by field name, so the column order does not depend on the VM. */
    static List<Field> getAllDeclaredNonStaticFieldsSorted(Class<?> clazz) {
        List<Field> fields = getAllDeclaredNonStaticFields(clazz);
        Collections.sort(fields, new Comparator<Field>() {
            public int compare(Field a, Field b) {
                return a.getName().compareTo(b.getName());
            }
        });
        return fields;
    }

    static Object getFieldValue(Object target, Field field) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    static void setFieldValue(Object target, Field field, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            // a value of another type leaves the field as it was
        }
    }

    static void setFieldValue(Object target, String name, Object value) {
        for (Field field : getAllDeclaredNonStaticFields(target.getClass())) {
            if (field.getName().equals(name)) {
                setFieldValue(target, field, value);
                return;
            }
        }
    }
}
