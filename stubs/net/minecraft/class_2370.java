// Stand-in for Minecraft 1.20.1's SimpleRegistry (intermediary class_2370), which no registry here serves.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Entries by id; an id is taken once. */
public class class_2370<T> implements class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    @Override
    public void add(class_2960 id, T entry) {
        if (entries.putIfAbsent(id, entry) != null) throw new IllegalStateException("Adding duplicate key '" + id + "' to registry");
    }

    @Override
    public T get(class_2960 id) {
        return entries.get(id);
    }

    @Override
    public class_2960 getId(T entry) {
        for (Map.Entry<class_2960, T> e : entries.entrySet()) if (e.getValue() == entry) return e.getKey();
        return null;
    }
}
