/*
 * Registers with Forge's mod loading context a config screen factory that opens a ConfigScreen on
 * the given parent screen.
 */
package com.dralaren.witherstormhud.client;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;

public class ClientSetup
{
    public static void registerConfigScreen()
    {
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((minecraft, parent) -> new ConfigScreen(parent)));
    }
}
