/*
 * Tests the position screen opened by the config button at 60,103, with a storm added so the HUD
 * has content: a drag moves the HUD by the pointer offset, clamped to the screen, and saves it;
 * Escape saves and returns to the config screen.
 */
package com.dralaren.witherstormhud.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dralaren.witherstormhud.WitherStormHud;
import example.HudExample;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.gui.screens.Screen;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HudPositionScreenTest
{
    @TempDir
    Path game;
    private HudExample example;

    @BeforeEach
    void openPositionScreen() throws Exception
    {
        example = new HudExample(game);
        example.execute("storm 30 0 40 5 0.25");
        example.execute("config");
        example.execute("click 60 103");
    }

    @Test
    void draggingTheHudMovesAndSavesIt() throws Exception
    {
        // The press at 10,10 lands on the HUD at its default 4,4, and the 100,50 move puts it at
        // 104,54.
        String screen = example.execute("drag 10 10 110 60");

        assertTrue(screen.contains("text 104,54 color ffe0e0e0 shadow \"Wither Storm\""));
        String json = Files.readString(game.resolve("config/storm_hud.json"));
        assertTrue(json.contains("\"x\": 104") && json.contains("\"y\": 54"));
    }

    @Test
    void dragIsClampedAndPressOutsideMovesNothing() throws Exception
    {
        // The press at 300,100 misses the HUD, so x stays 4.
        example.execute("drag 300 100 350 150");
        assertEquals(4, WitherStormHud.getPosX());

        example.execute("drag 10 10 1000 -50");
        // the HUD is 126 wide
        assertEquals(301, WitherStormHud.getPosX());
        assertEquals(0, WitherStormHud.getPosY());
    }

    @Test
    void withoutStormTheSampleHudIsShown(@TempDir Path empty) throws Exception
    {
        example = new HudExample(empty);
        example.execute("config");

        assertTrue(example.execute("click 60 103").contains("\"Distance: 100.0 blocks\""));
    }

    @Test
    void closingSavesAndReturnsToTheConfigScreen() throws Exception
    {
        Screen screen = example.minecraft.f_91080_;
        // Press and one 50,20 move, with no release, so only closing can have saved x = 54.
        screen.m_6375_(10, 10, 0);
        screen.m_7979_(60, 30, 0, 50, 20);

        assertTrue(example.execute("esc").startsWith("screen: Wither Storm HUD\n"));
        assertEquals(54, WitherStormHud.getPosX());
        assertTrue(Files.readString(game.resolve("config/storm_hud.json")).contains("\"x\": 54"));
    }
}
