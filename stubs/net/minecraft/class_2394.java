// Stand-in for Minecraft 1.20.1's ParticleEffect (intermediary class_2394), which no registry here serves.
package net.minecraft;

public interface class_2394 {
}
