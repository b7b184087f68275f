// Stand-in for Minecraft 1.20.1's RenderSystem (com.mojang.blaze3d), which no registry here serves.
// There is no GPU: it keeps the render state that the mod sets.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_5944;

public class RenderSystem {
    public static boolean depthMask = true;
    public static boolean blend;
    public static GlStateManager.class_4535 srcFactor = GlStateManager.class_4535.SRC_ALPHA;
    public static GlStateManager.class_4534 dstFactor = GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA;
    public static class_5944 shader;
    public static class_2960 shaderTexture;

    public static void depthMask(boolean mask) {
        depthMask = mask;
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void blendFunc(GlStateManager.class_4535 src, GlStateManager.class_4534 dst) {
        srcFactor = src;
        dstFactor = dst;
    }

    public static void defaultBlendFunc() {
        blendFunc(GlStateManager.class_4535.SRC_ALPHA, GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA);
    }

    public static void setShader(Supplier<class_5944> supplier) {
        shader = supplier.get();
    }

    /**
     * The unit is ignored here and only one texture is kept, unlike Minecraft, which stores a
     * texture for each unit.
     */
    public static void setShaderTexture(int unit, class_2960 texture) {
        shaderTexture = texture;
    }
}
