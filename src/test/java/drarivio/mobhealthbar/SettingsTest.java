/*
 * Writes values to the config file, plays, and checks that they reach the bars. It also checks
 * that a first start writes the defaults and that a screen change is read back on the next start
 * in the same directory. Finally it checks that the mod list's config screen shows the values.
 */
package drarivio.mobhealthbar;

import static drarivio.mobhealthbar.Game.CONFIG;
import static drarivio.mobhealthbar.Game.drawsOf;
import static drarivio.mobhealthbar.Game.lastFrame;
import static drarivio.mobhealthbar.Game.play;
import static drarivio.mobhealthbar.Game.withConfig;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The settings file: loaded at start, baked for the renderer, rewritten on a change and read back.
 */
class SettingsTest {
    @TempDir
    Path gameDir;

    @Test
    void fileValuesReachTheBarsThroughBake() throws Exception {
        withConfig(gameDir, "selected = 5", "xpos = 3");
        String zombie = drawsOf(play(gameDir, "spawn minecraft:zombie 10 20 0 0 4", "frame"), "Zombie");
        // xpos 3 moves the type 5 frame to -62, 3 pixels right of type 1's -65.
        assertTrue(zombie.contains("quad mobhealthbar:textures/gui/hpbar.png uv 0,80 126x12 at -62,20 "), zombie);
        // At 10 of 20, the type 5 fill is 59 wide from v 92, 3 pixels inside the frame.
        assertTrue(zombie.contains("quad mobhealthbar:textures/gui/hpbar.png uv 0,92 59x7 at -59,22 "), zombie);
    }

    @Test
    void firstStartWritesTheDefaultsAndAScreenChangeSurvivesARestart() throws Exception {
        // H and then one raise take the type from 1 to 2; the file also gets all the defaults.
        play(gameDir, "key 72", "click 277 144");
        String saved = Files.readString(gameDir.resolve(CONFIG));
        assertTrue(saved.contains("selected = 2") && saved.contains("render_distance = 2000") && saved.contains("toggle = true")
                && saved.contains("blacklist = \"minecraft:ender_dragon\"") && saved.contains("hovered = false"), saved);

        // The second run starts from the file the first one saved.
        String output = play(gameDir, "key 72", "frame", "key 256", "spawn minecraft:zombie 10 20 0 0 4", "frame");
        assertTrue(output.contains("text \"2\" at 257,144"), output);
        // Type 2 draws its frame from v 20.
        assertTrue(drawsOf(output, "Zombie").contains("quad mobhealthbar:textures/gui/hpbar.png uv 0,20 126x11 at -65,20"), output);
    }

    @Test
    void modListConfigScreenShowsTheCurrentValues() throws Exception {
        withConfig(gameDir, "xpos = 3");
        // The modlist command opens the mod list's config screen, which lists each setting as
        // "name = value".
        String frame = lastFrame(play(gameDir, "modlist", "frame"));
        assertTrue(frame.contains("text \"xpos = 3\"") && frame.contains("text \"selected = 1\"")
                && frame.contains("text \"blacklist = minecraft:ender_dragon\""), frame);
    }
}
