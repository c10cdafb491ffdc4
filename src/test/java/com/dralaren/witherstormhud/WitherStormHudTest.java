/*
 * Checks how loading the mod through the example host treats config/storm_hud.json: a missing file
 * is written with defaults, file values reach WitherStormHud's static getters with a negative x
 * made 0, and a non-JSON file stays untouched while the defaults stay in force.
 */
package com.dralaren.witherstormhud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.HudExample;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WitherStormHudTest
{
    @TempDir
    Path game;

    @Test
    void loadingWritesTheDefaults() throws Exception
    {
        // Constructing the host constructs the mod, which is what writes the file.
        new HudExample(game);

        String json = Files.readString(game.resolve("config/storm_hud.json"));
        assertTrue(json.contains("\"enabled\": true") && json.contains("\"x\": 4") && json.contains("\"show_chasing\": true"));
    }

    @Test
    void fileValuesApplyAndNegativePositionBecomesZero() throws Exception
    {
        Files.createDirectories(game.resolve("config"));
        // show_title is absent from the file, so it must keep its default of true.
        Files.writeString(game.resolve("config/storm_hud.json"), "{\"enabled\": false, \"x\": -5, \"y\": 30, \"show_phase\": false}");

        new HudExample(game);

        assertFalse(WitherStormHud.isEnabled());
        assertEquals(0, WitherStormHud.getPosX());
        assertEquals(30, WitherStormHud.getPosY());
        assertFalse(WitherStormHud.isShowPhase());
        assertTrue(WitherStormHud.isShowTitle());
    }

    @Test
    void fileThatIsNotJsonLeavesTheDefaults() throws Exception
    {
        // Loading a fresh directory first resets the static settings to defaults, so the
        // assertions below cannot pass on values left by another test.
        new HudExample(game.resolve("fresh"));
        Path broken = game.resolve("broken");
        Files.createDirectories(broken.resolve("config"));
        Files.writeString(broken.resolve("config/storm_hud.json"), "enabled = false");

        new HudExample(broken);

        assertTrue(WitherStormHud.isEnabled());
        assertEquals(4, WitherStormHud.getPosX());
        assertEquals("enabled = false", Files.readString(broken.resolve("config/storm_hud.json")));
    }
}
