// Stand-in for Minecraft 1.20.1's Random (intermediary class_5819), which no registry here serves.
package net.minecraft;

@FunctionalInterface
public interface class_5819 {
    float method_43057();
}
