/*
 * Draws a yellow beam from each registered player's eye along a look vector, with sparks at its
 * far end. Other code must keep calling setBeam to refresh a beam's eye, look and timestamp. On
 * each rendered frame the callback discards beams not refreshed within 1500 ms, spawns sparks at
 * most every other tick, and calls renderBeam for each remaining beam. renderBeam builds a
 * 12-slice tube around the beam axis from a right/up basis, drawn with additive blending and no
 * depth writes, then restores that state.
 */
package com.telrato.render;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public class SunRayRenderer {
    private static final Map<UUID, BeamData> beams = new HashMap<>();

    /** The player's age at the last frame drawn, so sparks spawn once per tick, not once per frame. */
    private static int lastFrameAge = -1;

    @Environment(EnvType.CLIENT)
    private static class BeamData {
        class_243 eye;
        class_243 look;
        long lastUpdate;
        BeamData(class_243 e, class_243 l) { eye = e; look = l; lastUpdate = System.currentTimeMillis(); }
    }

    /**
     * Updates the existing entry in place or creates a new one. Either way lastUpdate becomes now,
     * which keeps the beam from expiring.
     */
    public static void setBeam(UUID uuid, class_243 eye, class_243 look) {
        if (beams.containsKey(uuid)) {
            BeamData data = beams.get(uuid);
            data.eye = eye;
            data.look = look;
            data.lastUpdate = System.currentTimeMillis();
        } else {
            beams.put(uuid, new BeamData(eye, look));
        }
    }

    public static void removeBeam(UUID uuid) {
        beams.remove(uuid);
    }

    /**
     * Only deactivation has an effect; passing true adds nothing, because a beam is created only
     * by setBeam.
     */
    public static void setActive(UUID uuid, boolean active) {
        if (!active) beams.remove(uuid);
    }

    public static void register() {
        WorldRenderEvents.AFTER_TRANSLUCENT.register(new WorldRenderEvents.AfterTranslucent() {

            @Override
            public void afterTranslucent(WorldRenderContext context) {
                class_310 client = class_310.method_1551();
                if (client.field_1724 == null) return;

                class_243 cam = client.field_1773.method_19418().method_19326();
                long now = System.currentTimeMillis();
                beams.entrySet().removeIf(e -> now - e.getValue().lastUpdate > 1500);
                int age = client.field_1724.field_6012;
                // Sparks need an even age that differs from the last frame's age. With frames at
                // ages 10, 10, 11 and 12, sparks spawn on the first 10 and on 12, so once per two
                // ticks at any frame rate.
                boolean sparks = age % 2 == 0 && age != lastFrameAge;
                lastFrameAge = age;

                for (Map.Entry<UUID, BeamData> entry : beams.entrySet()) {
                    BeamData data = entry.getValue();

                    // The beam starts one look vector ahead of the eye.
                    class_243 start = data.eye.method_1031(data.look.field_1352, data.look.field_1351, data.look.field_1350);
                    float length = 9.0f;

                    // Спавн мелких звёздочек на конце луча
                    if (sparks) { // через тик
                        // The end point is start plus look times 9. Each spark gets a random
                        // velocity in [-0.25, 0.25) per axis.
                        class_243 end = start.method_1031(data.look.field_1352 * length, data.look.field_1351 * length, data.look.field_1350 * length);
                        client.field_1687.method_8406(
                                class_2398.field_11240,
                                end.field_1352, end.field_1351, end.field_1350,
                                (Math.random()-0.5)*0.5, (Math.random()-0.5)*0.5, (Math.random()-0.5)*0.5
                        );
                    }

                    renderBeam(context.matrixStack(), start, data.look, length, cam);
                }
            }
        });
    }

    private static void renderBeam(class_4587 matrices, class_243 start, class_243 forward, float length, class_243 cam) {
        matrices.method_22903();
        // Only the camera offset is applied, so the vertices below are given in world coordinates.
        matrices.method_22904(-cam.field_1352, -cam.field_1351, -cam.field_1350);

        Matrix4f mat = matrices.method_23760().method_23761();
        float radius = 0.3f; // радиус луча
        int slices = 12;
        float r = 1.0f, g = 0.9f, b = 0.2f; // жёлтый

        // построение базиса для среза луча (чтобы "лучи" в любую сторону!)
        float fx = (float) forward.field_1352;
        float fy = (float) forward.field_1351;
        float fz = (float) forward.field_1350;
        // Нормаль, перпендикулярная лучу (горизонтальная, либо вектор X)
        float rx, ry, rz;
        // The horizontal perpendicular (-fz, 0, fx) shrinks toward zero length as the beam turns
        // vertical, so above |fy| 0.99 the X axis is used instead of dividing by a near-zero len.
        if (Math.abs(fy) < 0.99f) {
            // горизонтальный перпендикуляр
            rx = -fz; ry = 0; rz = fx;
            float len = (float) Math.sqrt(rx*rx + rz*rz);
            rx /= len; rz /= len;
        } else {
            // почти вертикально, берем X
            rx = 1f; ry = 0f; rz = 0f;
        }
        // Векторное произведение forward x right
        float ux = fy * rz - fz * ry;
        float uy = fz * rx - fx * rz;
        float uz = fx * ry - fy * rx;

        float sx = (float) start.field_1352, sy = (float) start.field_1351, sz = (float) start.field_1350;

        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.blendFunc(GlStateManager.class_4535.SRC_ALPHA, GlStateManager.class_4534.ONE); // аддитивный блендинг
        RenderSystem.setShader(class_757::method_34540);

        class_287 buf = class_289.method_1348().method_1349();
        // The format has position and color only, which matches the calls below: they set no
        // texture coordinates.
        buf.method_1328(class_293.class_5596.field_27382, class_290.field_1576);

        for (int i = 0; i < slices; i++) {
            // 12 slices of 30 degrees each; every slice emits two quads, for 96 vertices per beam.
            float a1 = (float) (2 * Math.PI * i / slices);
            float a2 = (float) (2 * Math.PI * (i + 1) / slices);

            // Вершины среза луча (центр луча = start, конец = start + forward*length)
            float cos1 = radius * (float) Math.cos(a1);
            float sin1 = radius * (float) Math.sin(a1);
            float cos2 = radius * (float) Math.cos(a2);
            float sin2 = radius * (float) Math.sin(a2);

            // Позиции вершин среза:
            float ox1 = cos1 * rx + sin1 * ux;
            float oy1 = cos1 * ry + sin1 * uy;
            float oz1 = cos1 * rz + sin1 * uz;
            float ox2 = cos2 * rx + sin2 * ux;
            float oy2 = cos2 * ry + sin2 * uy;
            float oz2 = cos2 * rz + sin2 * uz;

            // End vertices are the start offsets shifted by forward times length.
            float ex1 = sx + ox1 + fx * length;
            float ey1 = sy + oy1 + fy * length;
            float ez1 = sz + oz1 + fz * length;
            float ex2 = sx + ox2 + fx * length;
            float ey2 = sy + oy2 + fy * length;
            float ez2 = sz + oz2 + fz * length;

            // Квад: от начала к концу луча, к концу прозрачнее
            buf.method_22918(mat, sx + ox1, sy + oy1, sz + oz1).method_22915(r, g, b, 0.9f).method_1344();
            buf.method_22918(mat, sx + ox2, sy + oy2, sz + oz2).method_22915(r, g, b, 0.9f).method_1344();
            buf.method_22918(mat, ex2, ey2, ez2).method_22915(r, g, b, 0.10f).method_1344();
            buf.method_22918(mat, ex1, ey1, ez1).method_22915(r, g, b, 0.10f).method_1344();

            // Дополнительный квад для плотности
            buf.method_22918(mat, sx + ox2, sy + oy2, sz + oz2).method_22915(r, g, b, 0.7f).method_1344();
            buf.method_22918(mat, sx + ox1, sy + oy1, sz + oz1).method_22915(r, g, b, 0.7f).method_1344();
            buf.method_22918(mat, ex1, ey1, ez1).method_22915(r, g, b, 0.05f).method_1344();
            buf.method_22918(mat, ex2, ey2, ez2).method_22915(r, g, b, 0.05f).method_1344();
        }

        class_289.method_1348().method_1350();
        RenderSystem.defaultBlendFunc();
        // Blend function, depth writes and blending go back to their defaults, and the pop below
        // matches the push at the top.
        RenderSystem.depthMask(true);
        RenderSystem.disableBlend();

        matrices.method_22909();
    }
}
