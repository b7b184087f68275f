// Stand-in for Minecraft 1.20.1's Scoreboard (intermediary class_269), which no registry here serves.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Objectives by name and each holder's scores; a score asked for is made at 0. */
public class class_269 {
    private final Map<String, class_266> objectives = new HashMap<>();
    private final Map<String, Map<class_266, class_267>> scores = new HashMap<>();

    public class_266 method_1170(String name) {
        return objectives.get(name);
    }

    public class_266 method_1168(String name, class_274 criterion, class_2561 displayName, class_274.class_275 renderType) {
        if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
        class_266 objective = new class_266(name, criterion, displayName);
        objectives.put(name, objective);
        return objective;
    }

    public class_267 method_1180(String holder, class_266 objective) {
        return scoresOf(holder).computeIfAbsent(objective, o -> new class_267());
    }

    public Map<class_266, class_267> scoresOf(String holder) {
        return scores.computeIfAbsent(holder, h -> new LinkedHashMap<>());
    }
}
