// Stand-in for Fabric API's WorldRenderContext, which no registry here serves.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4587;

@FunctionalInterface
public interface WorldRenderContext {
    class_4587 matrixStack();
}
