// Stand-in for the game and its loader: starts the mod named in fabric.mod.json and plays actions read from standard input.
package net.minecraft;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class ConsoleHost {
    private static final class_310 CLIENT = class_310.method_1551();

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.print(act(line.trim()));
        }
        stop();
    }

    public static void start() throws Exception {
        String json;
        try (InputStream in = ConsoleHost.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Only the first client entrypoint listed is started, where Fabric Loader runs each one.
        Matcher client = Pattern.compile("\"client\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(json);
        if (!client.find()) throw new IllegalStateException("fabric.mod.json names no client entrypoint");
        // A player is set before the mod starts, so play begins in a world, unlike the game, which
        // starts without one.
        CLIENT.field_1724 = new Object();
        ((ClientModInitializer) Class.forName(client.group(1)).getDeclaredConstructor().newInstance()).onInitializeClient();
    }

    public static String act(String line) throws InterruptedException {
        String[] words = line.split(" ", 2);
        String arg = words.length > 1 ? words[1] : "";
        class_437 screen = CLIENT.field_1755;
        switch (words[0]) {
            case "wait" -> {
                for (long i = Math.round(Double.parseDouble(arg) * 20); i > 0; i--) {
                    Thread.sleep(50);
                    tick();
                }
            }
            case "key" -> {
                if (arg.equals("F1")) CLIENT.field_1690.field_1842 = !CLIENT.field_1690.field_1842;
                for (class_304 binding : KeyBindingHelper.REGISTERED) {
                    if (arg.length() == 1 && binding.code == Character.toUpperCase(arg.charAt(0))) binding.presses++;
                }
                tick();
            }
            case "type" -> {
                if (screen == null || screen.fields.isEmpty()) return "no text field is open\n";
                screen.fields.get(0).method_1852("");
                for (char c : arg.toCharArray()) screen.fields.get(0).type(c);
            }
            case "click" -> {
                if (screen == null) return "no screen is open\n";
                screen.buttons.stream().filter(b -> b.label.text.equals(arg)).findFirst().ifPresent(class_4185::click);
                tick();
            }
            case "leave" -> CLIENT.field_1724 = null;
            case "join" -> CLIENT.field_1724 = new Object();
            case "frame" -> {
                class_332 ctx = new class_332();
                HudRenderCallback.EVENT.forEach(hud -> hud.onHudRender(ctx, 1f));
                if (screen != null) screen.method_25394(ctx, 0, 0, 1f);
                return ctx.toString();
            }
            default -> {
                return "unknown action: " + line + "\n";
            }
        }
        return "";
    }

    public static void stop() {
        ClientLifecycleEvents.CLIENT_STOPPING.forEach(listener -> listener.onClientStopping(CLIENT));
    }

    private static void tick() {
        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(CLIENT));
    }
}
