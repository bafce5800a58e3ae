/*
 * With hovered on, only the mob the crosshair picks gets a bar, in first and third person, and
 * that bar still obeys the switch and the blacklist. Player name tags are checked as well.
 */
package drarivio.mobhealthbar;

import static drarivio.mobhealthbar.Game.drawsOf;
import static drarivio.mobhealthbar.Game.lastFrame;
import static drarivio.mobhealthbar.Game.play;
import static drarivio.mobhealthbar.Game.withConfig;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Hover mode's crosshair pick, and players' name tags.
 */
class HoverAndNameTagTest {
    /**
     * Straight ahead along the view axis, 4 blocks away.
     */
    private static final String AHEAD = "spawn minecraft:zombie 10 20 0 0 4";
    /**
     * Four blocks to the side, off the crosshair.
     */
    private static final String ASIDE = "spawn minecraft:cow 5 10 4 0 4";

    @TempDir
    Path gameDir;

    @Test
    void firstPersonPickShowsOnlyTheMobUnderTheCrosshair() throws Exception {
        withConfig(gameDir, "hovered = true");
        // The level is drawn before the hand: the pick of the first frame serves the second.
        String output = play(gameDir, AHEAD, ASIDE, "frame", "frame");
        assertTrue(drawsOf(output, "Zombie").contains("quad"), output);
        assertFalse(drawsOf(output, "Cow").contains("quad"), output);
    }

    @Test
    void thirdPersonPickShowsOnlyTheMobUnderTheCrosshair() throws Exception {
        withConfig(gameDir, "hovered = true");
        // Key 294 switches to third person before the single frame.
        String output = play(gameDir, AHEAD, ASIDE, "key 294", "frame");
        assertTrue(drawsOf(output, "Zombie").contains("quad"), output);
        assertFalse(drawsOf(output, "Cow").contains("quad"), output);
    }

    @Test
    void nothingUnderTheCrosshairShowsNoBar() throws Exception {
        withConfig(gameDir, "hovered = true");
        // Only the side cow is present, so the pick finds nothing over two frames.
        String frame = lastFrame(play(gameDir, ASIDE, "frame", "frame"));
        assertFalse(frame.contains("quad"), frame);
    }

    @Test
    void theMobUnderTheCrosshairObeysTheSwitchAndTheBlacklist() throws Exception {
        withConfig(gameDir, "hovered = true", "toggle = false");
        assertFalse(lastFrame(play(gameDir, AHEAD, "frame", "frame")).contains("quad"));
        // Each withConfig replaces the file, so hovered is set again alongside each other setting.
        withConfig(gameDir, "hovered = true", "blacklist = \"minecraft:zombie\"");
        assertFalse(lastFrame(play(gameDir, AHEAD, "frame", "frame")).contains("quad"));
    }

    @Test
    void playerNameTagsAreBlankUnlessPlayersAreBlacklisted() throws Exception {
        String alex = "spawn minecraft:player 20 20 2 0 4 Alex";
        // A player that can get a bar has its name tag drawn with empty text; once players are
        // blacklisted, the tag keeps the name.
        assertTrue(play(gameDir, alex, "frame").contains("name tag \"\"\n"));
        withConfig(gameDir, "blacklist = \"minecraft:player\"");
        assertTrue(play(gameDir, alex, "frame").contains("name tag \"Alex\"\n"));
    }
}
