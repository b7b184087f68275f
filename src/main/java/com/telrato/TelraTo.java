/*
 * Server-side entry point that wires up the abilities. It sets up sounds and effects, registers
 * the tick handlers and sun ray receivers, and adds seven commands through the command
 * registration event. On each player join it resends star aura state. That join check uses the
 * same rule as StarAuraServerHandler.isActive, a star_aura score above zero, so a player whose
 * score is already positive gets StarAuraNetwork.sendToPlayer(player, true).
 */
package com.telrato;

import com.telrato.ability.FireSpiritsHandler;
import com.telrato.ability.SacrificialFireHandler;
import com.telrato.ability.StarAuraServerHandler;
import com.telrato.command.FireSpiritsCommand;
import com.telrato.command.PhoenixFireCommand;
import com.telrato.command.PhoenixSacrificeCommand;
import com.telrato.command.RemoveFireSpiritsCommand;
import com.telrato.command.StarAuraCommand;
import com.telrato.command.SummonFireSpiritsCommand;
import com.telrato.command.SunRayCommand;
import com.telrato.init.ModEffects;
import com.telrato.init.ModSounds;
import com.telrato.network.StarAuraNetwork;
import com.telrato.network.SunRayNetwork;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TelraTo implements ModInitializer {

    public static final String MOD_ID = "telrato";
    /**
     * Shared logger for the whole mod, named after MOD_ID.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Phoenix Skills initializing...");
        ModSounds.init();
        SacrificialFireHandler.register();

        SunRayNetwork.registerServer();
        StarAuraServerHandler.register();
        // The handlers only register tick callbacks here, and ModEffects.SPIRIT_FIRE is read only
        // inside FireSpiritsHandler's callback, which runs after ModEffects.init() has finished.
        FireSpiritsHandler.register();
        ModEffects.init();

        // Commands are added inside the callback, so they go onto whatever dispatcher the event
        // supplies each time it fires rather than being registered once here.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            PhoenixFireCommand.register(dispatcher);
            PhoenixSacrificeCommand.register(dispatcher);
            StarAuraCommand.register(dispatcher);
            SunRayCommand.register(dispatcher);
            SummonFireSpiritsCommand.register(dispatcher);
            FireSpiritsCommand.register(dispatcher);
            RemoveFireSpiritsCommand.register(dispatcher);
        });

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            class_269 sb = player.method_7327();
            class_266 obj = sb.method_1170("star_aura");
            // The null check skips the score lookup when no star_aura objective exists, since
            // method_1180 needs an objective.
            if (obj != null && sb.method_1180(player.method_5820(), obj).method_1126() > 0) {
                StarAuraNetwork.sendToPlayer(player, true);
            }
        });
    }

    /**
     * Pairs MOD_ID with the given path. For example, id("spirits_explode") uses namespace
     * "telrato" and path "spirits_explode".
     */
    public static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }
}
