// Stand-in for Minecraft 1.21.8's client (the host): starts the mods through the stand-in loader,
// then plays the game from typed lines, one thing a player does or the world holds per line (see
// README). The local player stands at 0,0,0 looking along +Z. Not part of the mod.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.entity.state.PlayerRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RenderHandEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

import org.lwjgl.glfw.GLFW;

public class Main {
    /** Width and height of the entity types the stand-in knows; any other is 0.6 x 1.8. */
    private static final Map<String, float[]> SIZES = Map.of("minecraft:zombie", new float[] {0.6F, 1.95F},
            "minecraft:cow", new float[] {0.9F, 1.4F}, "minecraft:armor_stand", new float[] {0.5F, 1.975F},
            "minecraft:ender_dragon", new float[] {16.0F, 8.0F});

    private final Minecraft minecraft;
    private final ModContainer mod;
    private final LivingEntityRenderer<LivingEntity, LivingEntityRenderState, EntityModel<LivingEntityRenderState>> renderer = new LivingEntityRenderer<>();
    private boolean thirdPerson;
    private int mouseX = -1;
    private int mouseY = -1;

    private Main(Minecraft minecraft, ModContainer mod) {
        this.minecraft = minecraft;
        this.mod = mod;
    }

    public static void main(String[] args) throws Exception {
        Minecraft minecraft = new Minecraft();
        minecraft.level = new Level();
        minecraft.player = new LocalPlayer(minecraft.level, "Steve");
        minecraft.cameraEntity = minecraft.player;
        minecraft.level.addEntity(minecraft.player);
        // The first argument names the mods folder and the second an input file, where the game's
        // own Main reads named launch options.
        Main game = new Main(minecraft, ModLoader.loadMods(Path.of(args.length > 0 ? args[0] : "run")));

        try (BufferedReader input = args.length > 1 ? Files.newBufferedReader(Path.of(args[1])) : new BufferedReader(new InputStreamReader(System.in))) {
            for (String line = input.readLine(); line != null; line = input.readLine()) {
                line = line.strip();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    System.out.println("> " + line);
                    game.play(line.split("\\s+"));
                }
            }
        }
    }

    private void play(String[] words) {
        switch (words[0]) {
            case "key" -> pressKey(Integer.parseInt(words[1]));
            case "click" -> {
                mouseX = Integer.parseInt(words[1]);
                mouseY = Integer.parseInt(words[2]);
                if (minecraft.screen != null) {
                    minecraft.screen.mouseClicked(mouseX, mouseY, GLFW.GLFW_MOUSE_BUTTON_LEFT);
                }
            }
            case "spawn" -> spawn(words);
            case "frame" -> frame();
            case "modlist" -> minecraft.setScreen(mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, minecraft.screen));
            default -> System.out.println("unknown input: " + words[0]);
        }
    }

    private void pressKey(int key) {
        if (minecraft.screen != null && minecraft.screen.keyPressed(key, 0, 0)) {
            return;
        }
        InputConstants.Key input = InputConstants.getKey(key, 0);
        KeyMapping.set(input, true);
        NeoForge.EVENT_BUS.post(new InputEvent.Key(key, 0, GLFW.GLFW_PRESS, 0));
        // The mapping is released right after the event, so it reads as held only while handlers
        // run; in the game it stays down until the key comes up.
        KeyMapping.set(input, false);
        if (key == GLFW.GLFW_KEY_F5 && minecraft.screen == null) {
            // F5 toggles between two views here, where the game cycles through first person, third
            // person behind and third person in front.
            thirdPerson = !thirdPerson;
            System.out.println("camera: " + (thirdPerson ? "third person" : "first person"));
        }
    }

    /** spawn ID HEALTH MAX_HEALTH X Y Z [aggressive | a player's name] */
    private void spawn(String[] words) {
        ResourceLocation id = ResourceLocation.parse(words[1]);
        float[] size = SIZES.getOrDefault(id.toString(), new float[] {0.6F, 1.8F});
        String extra = words.length > 7 ? words[7] : "";
        LivingEntity entity = switch (id.toString()) {
            case "minecraft:player" -> new Player(minecraft.level, extra);
            case "minecraft:armor_stand" -> new ArmorStand(new EntityType<>(id, size[0], size[1]), minecraft.level);
            default -> {
                Mob mob = new Mob(new EntityType<>(id, size[0], size[1]), minecraft.level);
                mob.setAggressive(extra.equals("aggressive"));
                yield mob;
            }
        };
        entity.health = Float.parseFloat(words[2]);
        entity.maxHealth = Float.parseFloat(words[3]);
        entity.setPos(Double.parseDouble(words[4]), Double.parseDouble(words[5]), Double.parseDouble(words[6]));
        minecraft.level.addEntity(entity);
    }

    /** The open screen, or else the level, then (in first person) the hand. */
    private void frame() {
        if (minecraft.screen != null) {
            GuiGraphics guiGraphics = new GuiGraphics();
            minecraft.screen.renderBackground(guiGraphics, mouseX, mouseY, 1.0F);
            minecraft.screen.render(guiGraphics, mouseX, mouseY, 1.0F);
            return;
        }
        Vec3 camera = minecraft.getEntityRenderDispatcher().cameraPosition();
        for (Entity entity : minecraft.level.entitiesForRendering()) {
            if (!(entity instanceof LivingEntity living) || (living == minecraft.player && !thirdPerson)) {
                continue;
            }
            System.out.println("entity " + entity.getType().builtInRegistryHolder().key().location() + " \"" + entity.getName().getString() + "\"");
            LivingEntityRenderState state = living instanceof Player ? new PlayerRenderState() : new LivingEntityRenderState();
            renderer.extractRenderState(living, state, 1.0F);
            PoseStack poseStack = new PoseStack();
            Vec3 position = entity.position();
            poseStack.translate(position.x - camera.x, position.y - camera.y, position.z - camera.z);
            renderer.render(state, poseStack, minecraft.renderBuffers().bufferSource(), LightTexture.FULL_BRIGHT);
            if (state instanceof PlayerRenderState playerState) {
                NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Post(playerState));
            }
        }
        if (!thirdPerson) {
            // One event covers the whole hand pass here, where NeoForge posts one for each hand.
            NeoForge.EVENT_BUS.post(new RenderHandEvent());
        }
    }
}
