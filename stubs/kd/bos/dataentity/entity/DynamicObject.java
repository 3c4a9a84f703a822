package kd.bos.dataentity.entity;

import java.util.Map;

/**
 * Stand-in for the platform's data entity (the platform can't be had here): one loaded row, its
 * values keyed by lower-case column name.
 */
public class DynamicObject {
    private final Map<String, Object> values;

    public DynamicObject(Map<String, Object> values) {
        this.values = values;
    }

    public String getString(String name) {
        Object value = values.get(name);
        return value == null ? null : value.toString();
    }
}
