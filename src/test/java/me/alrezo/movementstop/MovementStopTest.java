package me.alrezo.movementstop;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.concurrent.locks.LockSupport;

import org.bukkit.StandInServer;
import org.junit.Before;
import org.junit.Test;

public class MovementStopTest {
    private final Path config = Path.of("plugins/MovementStop/config.yml");

    @Before
    public void freshConfig() throws Exception {
        Files.deleteIfExists(config);
        Files.createDirectories(config.getParent());
    }

    // Runs the stand-in server on the lines, read after the wait; returns what it printed.
    private static String run(long wait, String lines) throws Exception {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        System.setOut(new PrintStream(output, true));
        // Adding "stop" ends the server's read loop, so onDisable runs even when the script is
        // empty.
        System.setIn(new ByteArrayInputStream((lines + "\nstop\n").getBytes()) {
            @Override
            public synchronized int read(byte[] bytes, int offset, int length) {
                LockSupport.parkNanos(wait * 1000000);
                return super.read(bytes, offset, length);
            }
        });
        StandInServer.main(null);
        return output.toString();
    }

    @Test
    public void enableWritesDefaultsAndStopDisables() throws Exception {
        assertTrue(run(0, "").matches("(?s).*MovementStop enabled!.*MovementStop disabled!.*"));
        // The quoted values show that the defaults are saved as strings, not booleans.
        assertTrue(Files.readString(config).matches("(?s).*toggled: 'true'.*listener-on: 'false'.*"));
    }

    @Test
    public void toggleHoldsPlayersAndLetsThemGo() throws Exception {
        assertTrue(run(0, "move Steve\nchat Steve /movementstop toggle\nmove Steve\nmovementstop toggle\nmove Steve\nmovementstop toggle")
                .matches("(?s).*Steve took a step\n\\[to Steve] .*You can't walk now!\nSteve's step was cancelled\n"
                        + ".*You can walk now!\nSteve took a step.*"));
        assertTrue(Files.readString(config).contains("toggled: 'false'"));
    }

    @Test
    public void unreadableStateTakesAnAnswerInChat() throws Exception {
        Files.writeString(config, "toggled: maybe");
        assertTrue(run(0, "chat Steve /movementstop toggle\nchat Alex true\nchat Steve yes\nchat Steve FALSE\nchat Steve yes\nmove Steve")
                .matches("(?s).*\\[to Steve] .*not true or false.*\\[to Steve] .*Please type false or true.*"
                        + "\\[to Steve] .*Invalid response.*<Steve> FALSE\n<Steve> yes\nSteve's step was cancelled.*"));
    }

    @Test
    public void helpListsSubcommandsAndNoArgumentShowsUsage() throws Exception {
        assertTrue(run(0, "movementstop help\nmovementstop")
                .matches("(?s).*/movementstop debug:.*/movementstop toggle:.*\n/movementstop <toggle\\|debug\\|help>\n.*"));
    }

    @Test
    public void debugShowsServerLoad() throws Exception {
        // Under a German locale, formatted decimals would use commas, but the pattern below
        // accepts only digits and dots, so this checks that the debug output does not follow the
        // default locale.
        Locale.setDefault(Locale.GERMANY);
        run(0, "movementstop debug");
        // Each read waits 1500 ms first, which gives the 50 ms tick executor time for about 30
        // ticks, so a TPS between 11 and 20 is expected.
        assertTrue(run(1500, "movementstop debug").matches(
                "(?s).*Server load.*LAG: [\\d.]+%.*TPS: (1[1-9]|20)\n.*RAM-Load: \\d+\n.*CPU-Load: -?[\\d.]+%.*"));
    }
}
