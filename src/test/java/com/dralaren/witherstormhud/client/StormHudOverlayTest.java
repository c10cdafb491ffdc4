/*
 * Tests the HUD overlay as the example host records its draw calls: it shows the nearest live
 * Wither Storm's title, distance, phase, progress and target lines at the configured position,
 * clamped to the 427 by 240 screen, hides each line whose show setting is off, and draws nothing
 * without a storm or when disabled. Target lines appear only from phase four and read Unknown
 * until an END server tick fills StormHudCache from the integrated server, and again once no
 * singleplayer server is set.
 */
package com.dralaren.witherstormhud.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dralaren.witherstormhud.WitherStormHud;
import example.HudExample;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraftforge.event.TickEvent;

import nonamecrackers2.witherstormmod.common.entity.WitherStormEntity;
import nonamecrackers2.witherstormmod.common.entity.ai.witherstorm.ultimatetarget.UltimateTargetManager;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StormHudOverlayTest
{
    private HudExample example;

    @BeforeEach
    void loadMod(@TempDir Path game) throws Exception
    {
        example = new HudExample(game);
    }

    @Test
    void drawsTheNearestStormAtTheConfiguredPosition() throws Exception
    {
        // sqrt(30² + 40²) gives the 50 blocks, and progress 0.25 shows as 25.0%.
        example.execute("storm 30 0 40 5 0.25");

        // The fill reaches 2 pixels past the 126 by 60 text block: 4 - 2 = 2 up to 4 + 126 + 2 =
        // 132 and 4 + 60 + 2 = 66; lines step by 10.
        assertEquals(List.of(
                "fill 2,2 to 132,66 color 80000000",
                "text 4,4 color ffe0e0e0 shadow \"Wither Storm\"",
                "text 4,14 color ffe0e0e0 shadow \"Distance: 50.0 blocks\"",
                "text 4,24 color ffe0e0e0 shadow \"Phase: 5/7\"",
                "text 4,34 color ffe0e0e0 shadow \"Progress: 25.0%\"",
                "text 4,44 color ffe0e0e0 shadow \"Distracted: Unknown\"",
                "text 4,54 color ffe0e0e0 shadow \"Chasing: Unknown\""), List.of(example.execute("hud").split("\n")));
    }

    @Test
    void positionIsClampedInsideTheScreen() throws Exception
    {
        example.execute("storm 30 0 40 5 0.25");
        WitherStormHud.setPosX(1000);
        WitherStormHud.setPosY(1000);
        WitherStormHud.setShadow(false);

        // 126 wide (21 characters), 60 high (6 lines)
        assertTrue(example.execute("hud").contains("text 301,180 color ffe0e0e0 \"Wither Storm\""));
    }

    @Test
    void drawsNothingWithoutStormOrWhenDisabled() throws Exception
    {
        assertEquals("the HUD draws nothing", example.execute("hud"));
        example.execute("storm 30 0 40 5 0.25");
        WitherStormHud.setEnabled(false);
        assertEquals("the HUD draws nothing", example.execute("hud"));
    }

    @Test
    void nearestLiveStormWinsOnBothSides() throws Exception
    {
        // Only the last storm may win: the segment and the dead storm are nearer but skipped, and
        // the one at 100,0,0 is farther.
        example.execute("storm 3 0 4 6 0.1 segment");
        example.execute("storm 6 0 8 7 0.1 dead");
        example.execute("storm 100 0 0 2 0.1");
        example.execute("storm 30 0 40 5 0.25");
        // From 0,0,10 the storm at 30,0,40 is sqrt(30² + 30²) ≈ 42.4 blocks away.
        example.execute("player 0 0 10");

        String client = example.execute("hud");
        // After the server tick the render must still show that same storm.
        example.execute("tick");
        String server = example.execute("hud");

        for (String hud : List.of(client, server))
        {
            assertTrue(hud.contains("\"Phase: 5/7\"") && hud.contains("\"Distance: 42.4 blocks\""));
        }
    }

    @Test
    void eachShowSettingDropsItsOwnLine() throws Exception
    {
        example.execute("storm 30 0 40 5 0.25");
        Map<String, Consumer<Boolean>> settings = Map.of(
                "\"Wither Storm\"", WitherStormHud::setShowTitle,
                "\"Distance:", WitherStormHud::setShowDistance,
                "\"Phase:", WitherStormHud::setShowPhase,
                "\"Progress:", WitherStormHud::setShowProgress,
                "\"Distracted:", WitherStormHud::setShowDistracted,
                "\"Chasing:", WitherStormHud::setShowChasing);

        for (Map.Entry<String, Consumer<Boolean>> setting : settings.entrySet())
        {
            setting.getValue().accept(false);
            String hud = example.execute("hud");
            assertFalse(hud.contains(setting.getKey()));
            // One fill and six text lines, minus the hidden one, leave six.
            assertEquals(6, hud.split("\n").length);
            // Settings are static, so each is turned back on before the next entry.
            setting.getValue().accept(true);
        }
    }

    @Test
    void targetLinesOnlyFromPhaseFour() throws Exception
    {
        example.execute("storm 30 0 40 3 0.25");
        String phaseThree = example.execute("hud");
        // At 5 blocks this phase-four storm is nearer than the phase-three one, so it is the one
        // shown.
        example.execute("storm 3 0 4 4 0.25");
        String phaseFour = example.execute("hud");

        assertFalse(phaseThree.contains("Distracted") || phaseThree.contains("Chasing"));
        assertTrue(phaseFour.contains("Distracted") && phaseFour.contains("Chasing"));
    }

    // Target status, from the integrated server (StormHudCache)

    private String hudAfterTick(String command) throws Exception
    {
        example.execute(command);
        example.execute("tick");
        return example.execute("hud");
    }

    @Test
    void serverTickTellsDistractedAndChasing() throws Exception
    {
        // distracted gives a manager flagged as distracted with no target; chasing gives one
        // targeting the server player.
        String distracted = hudAfterTick("storm 30 0 40 5 0.25 distracted");
        assertTrue(distracted.contains("\"Distracted: Yes\"") && distracted.contains("\"Chasing: No\""));

        String chasing = hudAfterTick("storm 3 0 4 5 0.25 chasing");
        assertTrue(chasing.contains("\"Distracted: No\"") && chasing.contains("\"Chasing: Yes\""));
    }

    @Test
    void distractedStormWithTargetIsNotChasing() throws Exception
    {
        // A manager both distracted and targeting the player must read as distracted, not chasing.
        WitherStormEntity storm = new WitherStormEntity(5, 0.25F, new UltimateTargetManager(true, example.serverPlayer));
        example.serverLevel.m_7967_(storm);

        String hud = hudAfterTick("player 0 0 0");
        assertTrue(hud.contains("\"Distracted: Yes\"") && hud.contains("\"Chasing: No\""));
    }

    @Test
    void tickAtStartChangesNothing() throws Exception
    {
        example.execute("storm 30 0 40 5 0.25 distracted");
        // Only the END phase updates the cache, so this leaves Unknown.
        StormHudCache.onServerTick(new TickEvent.ServerTickEvent(TickEvent.Phase.START, example.server));

        String hud = example.execute("hud");
        assertTrue(hud.contains("\"Distracted: Unknown\""));
    }

    @Test
    void multiplayerStatusIsUnknown() throws Exception
    {
        hudAfterTick("storm 30 0 40 5 0.25 chasing");
        example.execute("singleplayer off");

        String hud = example.execute("hud");
        assertTrue(hud.contains("\"Distracted: Unknown\"") && hud.contains("\"Chasing: Unknown\""));
    }
}
