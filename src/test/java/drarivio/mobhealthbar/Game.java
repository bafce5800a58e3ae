package drarivio.mobhealthbar;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the game as the README does (the stand-in launcher, a game dir, typed lines) in its own
 * JVM and returns what it printed.
 */
final class Game {
    static final Path CONFIG = Path.of("config", "mobhealthbar-client.toml");

    static String play(Path gameDir, String... lines) throws IOException, InterruptedException {
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", classPath,
                "standin.Launcher", gameDir.toString()).redirectErrorStream(true).start();
        try (OutputStream input = game.getOutputStream()) {
            input.write(String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        }
        String output = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, game.waitFor(), output);
        return output;
    }

    /** Writes the config file before the start, as a player editing it would. */
    static Path withConfig(Path gameDir, String... settings) throws IOException {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve(CONFIG), String.join("\n", settings) + "\n");
        return gameDir;
    }

    /** What the last frame printed. */
    static String lastFrame(String output) {
        String frame = output.substring(output.lastIndexOf("> frame") + "> frame".length());
        int next = frame.indexOf("\n> ");
        return next < 0 ? frame : frame.substring(0, next);
    }

    /** What the last frame drew for one entity (by its name), from its "entity" line to the next. */
    static String drawsOf(String output, String entityName) {
        String frame = lastFrame(output);
        Matcher entity = Pattern.compile("\nentity \\S+ \"" + Pattern.quote(entityName) + "\"\n").matcher(frame);
        if (!entity.find()) {
            throw new AssertionError("no entity \"" + entityName + "\" in:" + frame);
        }
        String draws = frame.substring(entity.end() - 1);
        int next = draws.indexOf("\nentity ");
        return next < 0 ? draws : draws.substring(0, next);
    }
}
