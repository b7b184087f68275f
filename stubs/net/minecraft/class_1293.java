// Stand-in for Minecraft 1.20.1's StatusEffectInstance (intermediary class_1293), which no registry here serves.
package net.minecraft;

/** An effect on one entity: ticks left and amplifier. */
public class class_1293 {
    public final class_1291 effect;
    public int duration;
    public final int amplifier;

    public class_1293(class_1291 effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }
}
