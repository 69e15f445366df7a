/*
 * Each test loads and enables the plug-in afresh, feeds it console lines through
 * ConsoleServer.run, and checks two things: the text the plug-in prints and the values it saves to
 * config.yml. vorher deletes the saved file, points System.out at a buffer and only then starts
 * the plug-in, so the start message is caught. nachher disables every plug-in and puts the real
 * console back. eingeben returns only the output of its own lines, and gespeichert reads the saved
 * values back in file order.
 */
package me.fendelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

import server.ConsoleServer;

/** Starts the plug-in from target/classes through the stand-in server, with its data folder target/Blockzaehler. */
class BlockzaehlerTest {

    private static final PrintStream KONSOLE = System.out;
    private static final File CONFIG = new File("target/Blockzaehler/config.yml");
    private final PluginManager manager = Bukkit.getPluginManager();
    private final ByteArrayOutputStream ausgabe = new ByteArrayOutputStream();

    @BeforeEach
    void vorher() throws Exception {
        CONFIG.delete();
        // The stub sender calls System.out.println each time it prints, so after this swap every
        // message lands in ausgabe.
        System.setOut(new PrintStream(ausgabe, true));
        starten();
    }

    @AfterEach
    void nachher() {
        // This also empties the stub's plug-in and listener lists, so the next test's break events
        // reach only the newly loaded instance.
        manager.disablePlugins();
        System.setOut(KONSOLE);
    }

    private void starten() throws Exception {
        manager.enablePlugin(manager.loadPlugin(new File("target/classes")));
    }

    private String eingeben(String... zeilen) throws Exception {
        // Clearing first means the returned text holds only the output of these lines, not the
        // start message or earlier commands.
        ausgabe.reset();
        for (String zeile : zeilen) {
            ConsoleServer.run(ConsoleServer.CONSOLE, zeile);
        }
        return ausgabe.toString();
    }

    /** The four counters, then the three toggles, as the file on disk holds them. */
    private List<Object> gespeichert() throws Exception {
        try (InputStream in = new FileInputStream(CONFIG)) {
            // The list depends on the key order in the file: counters first, then toggles.
            return new ArrayList<>(new Yaml().<Map<String, Object>>load(in).values());
        }
    }

    @Test
    void startUndStop() throws Exception {
        assertTrue(ausgabe.toString().contains("Plugin Fuer Nachtfalke aktiviert!"));
        assertEquals(Arrays.asList(0, 0, 0, 0, true, true, true), gespeichert());
        assertEquals("/set <dia|gold|eisen>\n", eingeben("set", "reset"));
        ausgabe.reset();
        manager.disablePlugins();
        assertEquals("Plugin Fuer Nachtfalke deaktiviert!\n", ausgabe.toString());
    }

    @Test
    void bloeckeZaehlen() throws Exception {
        // The counts add up to total 5, diamond 1, gold 1 and iron 2, because every break raises
        // the total.
        eingeben("break STONE", "break DIAMOND_ORE", "break GOLD_ORE", "break IRON_ORE", "break IRON_ORE");
        assertEquals(Arrays.asList(5, 1, 1, 2, true, true, true), gespeichert());
        manager.disablePlugins();
        // After a restart the counts come back from the file, so one DIRT break makes the total 6.
        starten();
        eingeben("break DIRT");
        assertEquals(Arrays.asList(6, 1, 1, 2, true, true, true), gespeichert());
        // An ore whose toggle is off raises only the total.
        eingeben("set dia", "set gold", "set eisen", "break DIAMOND_ORE", "break GOLD_ORE", "break IRON_ORE");
        // Three more ore breaks take the total from 6 to 9, while the ore counts stay at 1, 1 and
        // 2.
        assertEquals(Arrays.asList(9, 1, 1, 2, false, false, false), gespeichert());
    }

    @Test
    void getZeigtErzZeilenNurMitSchalter() throws Exception {
        eingeben("break GOLD_ORE", "set dia", "set eisen");
        assertEquals("Insgesamt: 1\nAbgebaute Gold Erze: 1\n", eingeben("get"));
        eingeben("set gold", "set dia");
        assertEquals("Insgesamt: 1\nAbgebaute Diamanten: 0\n", eingeben("get"));
    }

    @Test
    void setSchaltetHinUndZurueck() throws Exception {
        // The ore word is matched without regard to case, so EISEN and Gold work.
        assertTrue(eingeben("set EISEN").endsWith(" wurde auf 'false' gesetzt!\n"));
        eingeben("set Gold");
        assertEquals(Arrays.asList(0, 0, 0, 0, true, false, false), gespeichert());
        assertTrue(eingeben("set eisen").endsWith(" wurde auf 'true' gesetzt!\n"));
        // No word or an unknown one changes nothing.
        assertEquals("/set <dia|gold|eisen>\n/set <dia|gold|eisen>\n", eingeben("set", "set kupfer"));
        assertEquals(Arrays.asList(0, 0, 0, 0, true, false, true), gespeichert());
    }

    @Test
    void resetNurFuerOperatoren() throws Exception {
        eingeben("break DIAMOND_ORE", "set dia", "set gold");
        assertEquals("[Steve] /reset\n", eingeben("as Steve reset"));
        assertEquals(Arrays.asList(1, 1, 0, 0, false, false, true), gespeichert());
        assertEquals("", eingeben("reset"));
        // A reset by an operator sets all three toggles back to true but leaves the counts alone.
        assertEquals(Arrays.asList(1, 1, 0, 0, true, true, true), gespeichert());
    }
}
