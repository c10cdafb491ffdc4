/*
 * Drives the config screen opened in setUp through the factory the mod registers, clicking at
 * fixed points of the 427 by 240 layout and checking the rendered labels, the saved storm_hud.json
 * and which screen ends up current.
 */
package com.dralaren.witherstormhud.client;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.HudExample;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.gui.screens.Screen;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigScreenTest
{
    @TempDir
    Path game;
    private HudExample example;

    @BeforeEach
    void openConfig() throws Exception
    {
        example = new HudExample(game);
        example.execute("config");
    }

    @Test
    void eachToggleFlipsRelabelsAndSaves() throws Exception
    {
        // label, setting in storm_hud.json, where its button is on a 427 x 240 screen
        Object[][] toggles = {
            {"Enabled", "enabled", 60, 55}, {"Text Shadow", "shadow", 60, 79},
            {"Title", "show_title", 230, 55}, {"Distance", "show_distance", 230, 79},
            {"Phase", "show_phase", 230, 103}, {"Progress", "show_progress", 230, 127},
            {"Distracted", "show_distracted", 230, 151}, {"Chasing", "show_chasing", 230, 175}};

        for (Object[] toggle : toggles)
        {
            // Every setting starts ON, so one click must show OFF and write false to the file at
            // once.
            String screen = example.execute("click " + toggle[2] + " " + toggle[3]);
            assertTrue(screen.contains("\"" + toggle[0] + ": OFF\""));
            String json = Files.readString(game.resolve("config/storm_hud.json"));
            assertTrue(json.contains("\"" + toggle[1] + "\": false"));
        }
        // A second click on Enabled must turn it back ON.
        assertTrue(example.execute("click 60 55").contains("\"Enabled: ON\""));
    }

    @Test
    void positionOpensThePositionScreenAndDoneReturnsToTheParent() throws Exception
    {
        assertTrue(example.execute("click 60 103").startsWith("screen: HUD Position\n"));

        // The position screen now open serves as a non-null parent, since the config screen opened
        // in setUp got none.
        Screen parent = example.minecraft.f_91080_;
        example.minecraft.m_91152_(new ConfigScreen(parent));
        // The button at 60,127 must close the config screen by making its parent current again.
        example.execute("click 60 127");
        assertSame(parent, example.minecraft.f_91080_);
    }
}
