// Stand-in for Minecraft 1.20.1's ScoreboardObjective (intermediary class_266), which no registry here serves.
package net.minecraft;

public class class_266 {
    public final String name;
    public final class_274 criterion;
    public final class_2561 displayName;

    class_266(String name, class_274 criterion, class_2561 displayName) {
        this.name = name;
        this.criterion = criterion;
        this.displayName = displayName;
    }
}
