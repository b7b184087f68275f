// Stand-in for Minecraft 1.20.1's StopSoundS2CPacket (intermediary class_2770), which no registry here serves.
package net.minecraft;

public class class_2770 implements class_2596<Object> {
    public final class_2960 soundId;

    public class_2770(class_2960 soundId, class_3419 category) {
        this.soundId = soundId;
    }

    @Override
    public String toString() {
        return "stop-sound " + soundId;
    }
}
