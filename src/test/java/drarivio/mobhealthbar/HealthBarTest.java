/*
 * Each test starts the game in a fresh temporary directory through Game.play. It spawns entities
 * as "spawn id health max x y z", with an optional flag or player name, then renders a frame. It
 * checks the quads and text drawn for each entity by name. Settings go in through Game.withConfig
 * before the start; with no file the defaults apply, so the type 1 bar is used.
 */
package drarivio.mobhealthbar;

import static drarivio.mobhealthbar.Game.drawsOf;
import static drarivio.mobhealthbar.Game.play;
import static drarivio.mobhealthbar.Game.withConfig;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Bars over mobs, through the launcher with both mixins applied: without them no bar is drawn.
 */
class HealthBarTest {
    /**
     * Background quad of the default type 1 bar: 126 x 11 from the sheet's top-left corner, placed
     * at -65, 20 in the bar's own pixel space.
     */
    private static final String FRAME = "quad mobhealthbar:textures/gui/hpbar.png uv 0,0 126x11 at -65,20";

    @TempDir
    Path gameDir;

    @Test
    void barFillAndTextFollowHealth() throws Exception {
        String zombie = drawsOf(play(gameDir, "spawn minecraft:zombie 10 20 0 0 4", "frame"), "Zombie");
        // The trailing space ends the coordinates, so a longer number such as -65,200 cannot
        // match.
        assertTrue(zombie.contains(FRAME + " "), zombie);
        // The fill is 60 wide at 10 of 20, which is half of the 121-pixel full width (60.5)
        // rounded down. It is inset 3 and 2 from the frame.
        assertTrue(zombie.contains("quad mobhealthbar:textures/gui/hpbar.png uv 0,12 60x7 at -62,22 "), zombie);
        assertTrue(zombie.contains("text \"Zombie\""), zombie);
        assertTrue(zombie.contains("text \"10/20\""), zombie);
    }

    @Test
    void healthIsShownAtLeastOneAndAtMostTheMaximum() throws Exception {
        // Health 25 over a maximum of 20 is shown as 20, and health 0.5 is shown as 1.
        String output = play(gameDir, "spawn minecraft:zombie 25 20 0 0 4", "spawn minecraft:cow 0.5 20 2 0 4", "frame");
        String over = drawsOf(output, "Zombie");
        assertTrue(over.contains("uv 0,12 121x7") && over.contains("text \"20/20\""), over);
        String under = drawsOf(output, "Cow");
        // 1 of 20 gives 121 / 20 = 6.05, so 6 pixels of fill.
        assertTrue(under.contains("uv 0,12 6x7") && under.contains("text \"1/20\""), under);
    }

    @Test
    void blacklistedEntityGetsNoBarAnotherDoes() throws Exception {
        // The dragon is left out by the default blacklist, minecraft:ender_dragon.
        String output = play(gameDir, "spawn minecraft:ender_dragon 100 200 0 0 20", "spawn minecraft:zombie 10 20 0 0 4", "frame");
        assertFalse(drawsOf(output, "Ender Dragon").contains("quad"), output);
        assertTrue(drawsOf(output, "Zombie").contains(FRAME), output);
    }

    @Test
    void barsStopBeyondTheSquaredRenderDistance() throws Exception {
        // 100 admits a squared distance of 100: ten blocks from the eyes.
        withConfig(gameDir, "render_distance = 100");
        // The zombie at exactly 10 gives a squared distance of 100, equal to the limit, and still
        // draws. The cow at 10.5 gives 110.25, which is over the limit.
        String output = play(gameDir, "spawn minecraft:zombie 10 20 0 1.62 10", "spawn minecraft:cow 10 20 0 1.62 10.5", "frame");
        assertTrue(drawsOf(output, "Zombie").contains(FRAME), output);
        assertFalse(drawsOf(output, "Cow").contains("quad"), output);
    }

    @Test
    void damagedOnlyShowsHurtMobs() throws Exception {
        withConfig(gameDir, "damaged = true");
        // Full health, 20 of 20, counts as undamaged; the cow at 9 of 10 is hurt.
        String output = play(gameDir, "spawn minecraft:zombie 20 20 0 0 4", "spawn minecraft:cow 9 10 2 0 4", "frame");
        assertFalse(drawsOf(output, "Zombie").contains("quad"), output);
        assertTrue(drawsOf(output, "Cow").contains(FRAME), output);
    }

    @Test
    void aggroOnlyShowsAggressiveMobs() throws Exception {
        withConfig(gameDir, "show_on_aggro = true");
        // Only the zombie carries the aggressive flag.
        String output = play(gameDir, "spawn minecraft:zombie 10 20 0 0 4 aggressive", "spawn minecraft:cow 5 10 2 0 4", "frame");
        assertTrue(drawsOf(output, "Zombie").contains(FRAME), output);
        assertFalse(drawsOf(output, "Cow").contains("quad"), output);
    }

    @Test
    void switchedOffBarsDrawNothing() throws Exception {
        withConfig(gameDir, "toggle = false");
        String zombie = drawsOf(play(gameDir, "spawn minecraft:zombie 10 20 0 0 4", "frame"), "Zombie");
        // With the switch off, neither the quads nor the name and health text are drawn.
        assertFalse(zombie.contains("quad") || zombie.contains("text \""), zombie);
    }

    @Test
    void armorStandsAndOtherPlayersGetBarsTheLocalPlayerNot() throws Exception {
        // Key 294 switches to third person, so the local player, Steve, is drawn too but still
        // gets no bar; the other player is named Alex.
        String output = play(gameDir, "spawn minecraft:armor_stand 20 20 1 0 4", "spawn minecraft:player 20 20 -1 0 4 Alex",
                "key 294", "frame");
        assertTrue(drawsOf(output, "Armor Stand").contains(FRAME), output);
        assertTrue(drawsOf(output, "Alex").contains(FRAME), output);
        assertFalse(drawsOf(output, "Steve").contains("quad"), output);
    }

    @Test
    void heartStyleDrawsAContainerAndHalfHeartsPerHealth() throws Exception {
        withConfig(gameDir, "selected = 4");
        String zombie = drawsOf(play(gameDir, "spawn minecraft:zombie 7 20 0 0 4", "frame"), "Zombie");
        // The split length minus one counts occurrences: 10 containers for a maximum of 20, two
        // health each.
        assertEquals(10, zombie.split("uv 0,62 9x9").length - 1, zombie);
        // Health 7 is seven half hearts: four left halves from u 0 and three right halves from u
        // 4, so three and a half hearts.
        assertEquals(4, zombie.split("uv 0,72 4x7").length - 1, zombie);
        assertEquals(3, zombie.split("uv 4,72 4x7").length - 1, zombie);
        // The heart style shows the name but no health numbers.
        assertTrue(zombie.contains("text \"Zombie\"") && !zombie.contains("7/20"), zombie);
    }

    @Test
    void iconStyleFillsFromTheBottom() throws Exception {
        withConfig(gameDir, "selected = 9");
        String zombie = drawsOf(play(gameDir, "spawn minecraft:zombie 10 20 0 0 4", "frame"), "Zombie");
        // 10 of 20 fills floor(5.5) = 5 of the 11 rows: the icon's lower 6 pixel rows from v 160.
        assertTrue(zombie.contains("quad mobhealthbar:textures/gui/hpbar.png uv 0,160 14x6 at -7,26 "), zombie);
    }

    @Test
    void partsCanBeLeftOutAndTheBarMovedAndScaled() throws Exception {
        withConfig(gameDir, "show_hp = false", "show_name = false", "xpos = 3", "ypos = -2", "scale = 2.0");
        String zombie = drawsOf(play(gameDir, "spawn minecraft:zombie 10 20 0 0 4", "frame"), "Zombie");
        assertFalse(zombie.contains("text \""), zombie);
        // Scale 2 doubles the 0.025-block pixels and lifts the bar 1.5 pixels: (-62, 18) lands
        // 3.1 to the side and 0.9 - 0.0375 below the name tag point, 1.53 above the eyes.
        assertTrue(zombie.contains("quad mobhealthbar:textures/gui/hpbar.png uv 0,0 126x11 at -62,18 world 3.100,0.668,4"), zombie);

        // withConfig rewrites the whole file, so the earlier settings are gone. Name and health
        // text come back, with only the bar switched off.
        withConfig(gameDir, "bar = false");
        zombie = drawsOf(play(gameDir, "spawn minecraft:zombie 10 20 0 0 4", "frame"), "Zombie");
        assertFalse(zombie.contains("quad"), zombie);
        assertTrue(zombie.contains("text \"Zombie\"") && zombie.contains("text \"10/20\""), zombie);
    }
}
