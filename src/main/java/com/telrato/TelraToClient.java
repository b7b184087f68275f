/*
 * Client-side entry point that registers the star aura, sun ray and fire spirits hooks, pairing
 * each ability's network-side class with its render-side class.
 */
package com.telrato;

import com.telrato.network.FireSpiritsClient;
import com.telrato.network.StarAuraClient;
import com.telrato.network.SunRayClient;
import com.telrato.render.FireSpiritsRenderer;
import com.telrato.render.StarAuraParticles;
import com.telrato.render.SunRayRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * The annotation limits this class to the client environment under Fabric.
 */
@Environment(EnvType.CLIENT)
public class TelraToClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        StarAuraClient.register();
        StarAuraParticles.register();
        SunRayRenderer.register();
        SunRayClient.register();
        FireSpiritsClient.register();
        FireSpiritsRenderer.register();
    }
}
