/*
 * Wires the playtime tracker into the client at startup. It loads saved data from the loader's
 * config directory and registers a key, G by default, that opens the goal screen. It then advances
 * the tracker each client tick, banks the session when the client stops and draws the HUD overlay
 * every frame.
 */
package com.welrinia.playtimegoals;

import com.welrinia.playtimegoals.hud.GoalHudRenderer;
import com.welrinia.playtimegoals.screen.GoalScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class PlaytimeGoalsClient implements ClientModInitializer {

    public static final String MOD_ID = "playtimegoals";
    private final GoalHudRenderer hudRenderer = new GoalHudRenderer();
    private static class_304 openGoalKey;

    @Override
    public void onInitializeClient() {
        GoalTracker.getInstance().init(FabricLoader.getInstance().getConfigDir());

        openGoalKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.playtimegoals.open",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_G,
            "category.playtimegoals"
        ));

        // Runs after every client tick, and goal checks run only while client.field_1724 is set.
        // The while loop consumes every queued press of the key, and a screen opens only while
        // client.field_1755 is null.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 != null) {
                GoalTracker.getInstance().tick();
            }
            while (openGoalKey.method_1436()) {
                if (client.field_1755 == null) {
                    client.method_1507(new GoalScreen());
                }
            }
        });

        // Without this, session time since the last save would not be written to the file.
        ClientLifecycleEvents.CLIENT_STOPPING.register(client -> GoalTracker.getInstance().saveSession());

        HudRenderCallback.EVENT.register((ctx, tickDelta) -> hudRenderer.render(ctx, tickDelta));
    }
}
