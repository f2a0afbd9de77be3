// Stand-in for ProtocolLib's StructureModifier: reads and writes, by index, the fields of a packet
// whose type passes a test, through reflection.
package com.comphenix.protocol.reflect;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class StructureModifier<T> {
    private final Object target;
    private final List<Field> fields = new ArrayList<>();

    public StructureModifier(Object target, Predicate<Class<?>> fieldType) {
        this.target = target;
        for (Class<?> type = target.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !fieldType.test(field.getType())) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public T read(int index) {
        try {
            return (T) field(index).get(target);
        } catch (IllegalAccessException e) {
            throw new FieldAccessException(e.getMessage());
        }
    }

    public StructureModifier<T> write(int index, T value) {
        try {
            field(index).set(target, value);
        } catch (IllegalAccessException e) {
            throw new FieldAccessException(e.getMessage());
        }
        return this;
    }

    /** Gives each object field a default: an empty array or string, or a new instance where the type has a no-argument constructor. */
    public StructureModifier<T> writeDefaults() {
        for (Field field : fields) {
            Class<?> type = field.getType();
            Object value = null;
            if (type.isArray()) {
                value = Array.newInstance(type.getComponentType(), 0);
            } else if (type == String.class) {
                value = "";
            } else if (!type.isPrimitive()) {
                try {
                    value = type.getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    continue;
                }
            }
            try {
                if (value != null) field.set(target, value);
            } catch (IllegalAccessException e) {
                throw new FieldAccessException(e.getMessage());
            }
        }
        return this;
    }

    private Field field(int index) {
        if (index < 0 || index >= fields.size()) {
            throw new FieldAccessException("No field with index " + index + " in " + target.getClass().getName());
        }
        return fields.get(index);
    }
}
