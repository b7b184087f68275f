/*
 * Draws red-to-orange glowing spheres around players after the translucent world pass, and flies
 * them toward target entities once launched. Other code fills the public playerSpirits map by
 * player UUID. Each frame the render callback drops entries older than 21 seconds, finds each
 * owner entity by UUID, and places data.count spheres on a rotating ring around the owner or along
 * a line toward a target. renderSphere draws each one at its position relative to the camera with
 * additive blending and no depth writes, then restores blend and depth state.
 */
package com.telrato.render;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public class FireSpiritsRenderer {

    // Белая текстура
    private static final class_2960 WHITE = new class_2960("textures/misc/white.png");

    /**
     * Keyed by owner UUID and filled by other code. An entry lives until 21000 ms after its
     * summonTime, so keeping spirits visible means refreshing summonTime.
     */
    public static final Map<UUID, SpiritsRenderData> playerSpirits = new HashMap<>();

    public static void register() {
        WorldRenderEvents.AFTER_TRANSLUCENT.register(new WorldRenderEvents.AfterTranslucent() {
            @Override
            public void afterTranslucent(WorldRenderContext context) {
                class_310 client = class_310.method_1551();
                if (client.field_1724 == null) return;

                long now = System.currentTimeMillis();
                // Expiry runs before drawing, so an entry summoned 21001 ms ago is already gone in
                // this frame.
                playerSpirits.entrySet().removeIf(e -> now - e.getValue().summonTime > 21000);

                for (Map.Entry<UUID, SpiritsRenderData> entry : playerSpirits.entrySet()) {
                    UUID playerUUID = entry.getKey();
                    class_1297 owner = null;
                    // Compares the UUID of each entity method_18112 yields. If the owner is not
                    // among them the entry is skipped but kept, so it reappears if the owner
                    // returns before expiry.
                    for (class_1297 candidate : client.field_1687.method_18112()) {
                        if (candidate.method_5667().equals(playerUUID)) {
                            owner = candidate;
                            break;
                        }
                    }
                    if (owner == null) continue;
                    SpiritsRenderData data = entry.getValue();

                    class_243 center = owner.method_5836(0.0f).method_1031(0, 0.3f, 0);
                    class_243 cam = client.field_1773.method_19418().method_19326();

                    float speed = 1.5f;
                    float radius = 2.2f;
                    // Milliseconds wrap every 1,000,000 before being scaled to seconds, which
                    // keeps the float angle small; the orbit jumps once at each wrap.
                    float time = (now % 1_000_000) * 0.001f;

                    // count, not the list size, sets how many spheres appear; indices past the end
                    // of spirits get null and orbit.
                    for (int i = 0; i < data.count; i++) {
                        SpiritRenderData spirit = data.spirits.size() > i ? data.spirits.get(i) : null;

                        class_243 pos;
                        // A sphere flies only when launched is set and targetId is non-negative;
                        // the default -1 keeps it orbiting.
                        if (spirit != null && spirit.launched && spirit.targetId >= 0) {
                            // Найти сущность по ID — упрощённо, можно сохранить Entity сразу.
                            class_1297 target = client.field_1687.method_8469(spirit.targetId);

                            // A launched sphere whose target is not found is not drawn at all this
                            // frame; it does not return to orbit.
                            if (target == null) continue;
                            long elapsed = now - spirit.launchTime;
                            // Flight lasts 500 ms: an elapsed time of 250 gives progress 0.5,
                            // halfway from center to target. After that progress stays at 1 and
                            // the sphere follows the target's current position.
                            float progress = Math.min(1.0f, (float) elapsed / 500f);

                            class_243 tPos = target.method_5836(0.0f);
                            pos = center.method_1019(tPos.method_1020(center).method_1021(progress));
                        } else {
                            // Spheres are spaced evenly by index and all turn at 1.5 rad/s; with
                            // count 4 they sit a quarter turn apart.
                            float angle = time * speed + (float) (2 * Math.PI * i / Math.max(1, data.count));
                            float px = radius * (float) Math.cos(angle);
                            // The bob uses twice the angle, so each sphere rises and falls twice
                            // per orbit, by up to 0.3.
                            float py = (float) Math.sin(angle * 2) * 0.3f;
                            float pz = radius * (float) Math.sin(angle);
                            pos = center.method_1031(px, py, pz);
                        }

                        renderSphere(context.matrixStack(), pos, cam, time, i);
                    }
                }
            }
        });
    }

    /** Рисует "сферу" как из треугольников */
    private static void renderSphere(class_4587 matrices, class_243 pos, class_243 cam, float time, int seed) {
        matrices.method_22903();
        // Translating by position minus camera lets the sphere be built around the origin.
        matrices.method_22904(pos.field_1352 - cam.field_1352, pos.field_1351 - cam.field_1351, pos.field_1350 - cam.field_1350);

        // With depth writes off, overlapping spheres do not hide each other, and SRC_ALPHA/ONE
        // blending adds their colors into a glow.
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        // Включаем аддитивный блендинг:
        RenderSystem.blendFunc(GlStateManager.class_4535.SRC_ALPHA, GlStateManager.class_4534.ONE);
        // Устанавливаем шейдер с текстурой:
        RenderSystem.setShader(class_757::method_34541);
        // Биндим белую текстуру:
        RenderSystem.setShaderTexture(0, WHITE);

        class_287 buf = class_289.method_1348().method_1349();
        // The mode and format must match the per-vertex calls below: position through mat, RGBA
        // color, UV, then end of vertex.
        buf.method_1328(class_293.class_5596.field_27379, class_290.field_20887);
        Matrix4f mat = matrices.method_23760().method_23761();

        float r = 0.35f; // радиус сферы
        // 6 stacks by 10 slices gives 60 cells, each emitted as two triangles, for 360 vertices
        // per sphere.
        int stacks = 6;
        int slices = 10;

        for (int i = 0; i < stacks; i++) {
            float phi1 = (float) Math.PI * i / stacks;
            float phi2 = (float) Math.PI * (i + 1) / stacks;

            for (int j = 0; j < slices; j++) {
                float t1 = (float) (2 * Math.PI * j / slices);
                float t2 = (float) (2 * Math.PI * (j + 1) / slices);

                // Corners 1 and 4 lie on ring phi1 and corners 2 and 3 on ring phi2, so triangles
                // 1-2-3 and 1-3-4 cover the cell.
                float x1 = r * (float) (Math.sin(phi1) * Math.cos(t1));
                float y1 = r * (float) (Math.cos(phi1));
                float z1 = r * (float) (Math.sin(phi1) * Math.sin(t1));

                float x2 = r * (float) (Math.sin(phi2) * Math.cos(t1));
                float y2 = r * (float) (Math.cos(phi2));
                float z2 = r * (float) (Math.sin(phi2) * Math.sin(t1));

                float x3 = r * (float) (Math.sin(phi2) * Math.cos(t2));
                float y3 = r * (float) (Math.cos(phi2));
                float z3 = r * (float) (Math.sin(phi2) * Math.sin(t2));

                float x4 = r * (float) (Math.sin(phi1) * Math.cos(t2));
                float y4 = r * (float) (Math.cos(phi1));
                float z4 = r * (float) (Math.sin(phi1) * Math.sin(t2));

                // pl depends on the cell's x, the time and the seed, so the color shifts from red
                // (pl 0) to orange (green 0.6 at pl 1) across spheres and over time. All six
                // vertices of a cell share one value.
                float pl = 0.5f + 0.5f * (float) Math.sin(x1 * 5 + time + seed);
                // Два треугольника на грань сетки
                buf.method_22918(mat, x1, y1, z1).method_22915(1.0f, pl * 0.6f, 0.0f, 0.9f).method_22913(0f, 0f).method_1344();
                buf.method_22918(mat, x2, y2, z2).method_22915(1.0f, pl * 0.6f, 0.0f, 0.9f).method_22913(0f, 1f).method_1344();
                buf.method_22918(mat, x3, y3, z3).method_22915(1.0f, pl * 0.6f, 0.0f, 0.9f).method_22913(1f, 1f).method_1344();

                buf.method_22918(mat, x1, y1, z1).method_22915(1.0f, pl * 0.6f, 0.0f, 0.9f).method_22913(0f, 0f).method_1344();
                buf.method_22918(mat, x3, y3, z3).method_22915(1.0f, pl * 0.6f, 0.0f, 0.9f).method_22913(1f, 1f).method_1344();
                buf.method_22918(mat, x4, y4, z4).method_22915(1.0f, pl * 0.6f, 0.0f, 0.9f).method_22913(1f, 0f).method_1344();
            }
        }

        class_289.method_1348().method_1350();

        // Восстанавливаем стандартные настройки рендера
        RenderSystem.defaultBlendFunc();
        // Depth writes and blending are restored after every sphere, and the pop below matches the
        // push at the start.
        RenderSystem.depthMask(true);
        RenderSystem.disableBlend();

        matrices.method_22909();
    }

    /**
     * Per-owner state: count sets how many spheres are drawn, summonTime in milliseconds drives
     * expiry, and spirits holds each sphere's launch state by index.
     */
    @Environment(EnvType.CLIENT)
    public static class SpiritsRenderData {
        public int count;
        public long summonTime;
        public double startX, startY, startZ;
        public List<SpiritRenderData> spirits = new ArrayList<>();
    }

    @Environment(EnvType.CLIENT)
    public static class SpiritRenderData {
        public boolean launched;
        public int targetId = -1;
        public long launchTime;
        public double startX, startY, startZ;
    }
}
