/*
 * Opens the HpBarChooser screen with key 72 and clicks at GUI coordinates. Rows are 144 type, 156
 * X, 168 Y, 180 scale and 192 distance; x 238 lowers a value and 276 or 277 raises it. The checks
 * read the saved file, the count of "config written" lines, and the blits and text drawn.
 */
package drarivio.mobhealthbar;

import static drarivio.mobhealthbar.Game.CONFIG;
import static drarivio.mobhealthbar.Game.play;
import static drarivio.mobhealthbar.Game.withConfig;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The H key and the settings screen, on a 427 x 240 GUI: controls are clicked where init puts them.
 */
class SettingsScreenTest {
    @TempDir
    Path gameDir;

    /**
     * Makes the given number of copies of one click line, for repeated presses.
     */
    private static String[] clicks(int times, String click) {
        return Collections.nCopies(times, click).toArray(String[]::new);
    }

    /**
     * Joins the groups into one argument list for play.
     */
    private static String[] lines(String[]... parts) {
        return Stream.of(parts).flatMap(Stream::of).toArray(String[]::new);
    }

    @Test
    void hOpensTheScreenAndHOrEscapeClosesIt() throws Exception {
        // Key 65 is another key, which must leave the screen open; key 256 is Escape.
        String output = play(gameDir, "key 72", "key 65", "frame", "key 256", "key 72", "key 72");
        assertEquals(2, output.split("screen opened: HpBarChooser").length - 1, output);
        assertEquals(2, output.split("screen closed: HpBarChooser").length - 1, output);
        String afterOtherKey = output.substring(output.indexOf("> key 65"), output.indexOf("> key 256"));
        // A blit after key 65 shows the screen still drew.
        assertTrue(afterOtherKey.contains("blit") && !afterOtherKey.contains("screen closed"), afterOtherKey);
    }

    @Test
    void arrowsStopAtTheirBoundsAndSaveEachChange() throws Exception {
        withConfig(gameDir, "selected = 13", "scale = 0.05", "render_distance = 100");
        // Two raises from 13 stop at 14, and fourteen lowers take the type to 1 with the last one
        // stopped. Two scale lowers and one raise return to 0.05, and two distance lowers end at
        // 0.
        String output = play(gameDir, lines(new String[] {"key 72"}, clicks(2, "click 277 144"), new String[] {"frame"},
                clicks(14, "click 238 144"), clicks(2, "click 238 180"), new String[] {"click 276 180"},
                clicks(2, "click 238 192"), new String[] {"click 276 156", "click 238 168", "frame"}));
        // "14" is on screen before the first lowering click, so the second raise was stopped.
        assertTrue(output.substring(0, output.indexOf("click 238 144")).contains("text \"14\" at 254,144"), output);
        String saved = Files.readString(gameDir.resolve(CONFIG));
        assertTrue(saved.contains("selected = 1\n") && saved.contains("scale = 0.05\n") && saved.contains("render_distance = 0\n")
                && saved.contains("xpos = 1\n") && saved.contains("ypos = -1\n"), saved);
        // One write at start (missing settings), then one per change: 1 + 13 type, 2 scale, 1 distance, X and Y.
        assertEquals(20, output.split("config written").length - 1, output);
    }

    @Test
    void toggleButtonsFlipTheirSettingAndShowIt() throws Exception {
        // Clicks the Damaged button at 200,240 and the bar switch at 275,96.
        String output = play(gameDir, "key 72", "click 200 240", "click 275 96", "frame");
        String saved = Files.readString(gameDir.resolve(CONFIG));
        assertTrue(saved.contains("damaged = true") && saved.contains("toggle = false"), saved);
        // Damaged switched on uses background v 123 at 194,233. The label's y is 233 + (20 - 8) /
        // 2 = 239.
        assertTrue(output.contains("blit mobhealthbar:textures/gui/hpbar_choose.png uv 0,123 46x20 at 194,233"), output);
        assertTrue(output.contains("text \"Damaged\" at 196,239 color ffffff"), output);
        // With bars off, the switch is drawn from sprite v 40.
        assertTrue(output.contains("blit mobhealthbar:textures/gui/hpbar_choose.png uv 161,40 15x15 at 272,93"), output);
    }

    @Test
    void previewFollowsTheType() throws Exception {
        withConfig(gameDir, "selected = 4");
        // Three lowers take type 4 to 1, and thirteen raises take it to 14.
        String output = play(gameDir, lines(new String[] {"key 72", "frame"}, clicks(3, "click 238 144"), new String[] {"frame"},
                clicks(13, "click 277 144"), new String[] {"frame"}));
        String[] frames = output.split("> frame");
        // Type 4 previews a 74 x 7 strip from v 72 at 168,123, without the percent label.
        assertTrue(frames[1].contains("blit mobhealthbar:textures/gui/hpbar.png uv 0,72 74x7 at 168,123"), frames[1]);
        assertFalse(frames[1].contains(" in %"), frames[1]);
        // Type 1 previews a 90 x 7 fill from v 12, the same sprite row as the in-world fill.
        assertTrue(frames[2].contains("blit mobhealthbar:textures/gui/hpbar.png uv 0,12 90x7 at 155,123"), frames[2]);
        // Type 14 adds the " in %" label.
        assertTrue(frames[3].contains("text \" in %\""), frames[3]);
    }
}
