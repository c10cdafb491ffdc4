/*
 * Holds the HUD settings as static fields shared by the whole client, loads them once from
 * storm_hud.json in the Forge config directory when the mod object is built, and writes them back
 * whenever saveConfig is called. The constructor loads the file before registering the config
 * screen, so the screens and the overlay read loaded values through the getters. Setters change
 * memory only, and callers must call saveConfig themselves to persist a change. The position
 * setters floor values at zero, and loading routes x and y through them, so a negative value in
 * the file is stored as 0.
 */
package com.dralaren.witherstormhud;

import com.dralaren.witherstormhud.client.ClientSetup;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

@Mod(WitherStormHud.MOD_ID)
public class WitherStormHud
{
    public static final String MOD_ID = "witherstormhud";

    /**
     * Pretty printing puts each key on its own line in the saved file.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * These starting values match defaults(). They stay in effect for any key the file lacks, or
     * when loading fails, because loading only overwrites the keys it finds.
     */
    private static boolean enabled = true;
    private static int posX = 4;
    private static int posY = 4;
    private static boolean shadow = true;
    private static boolean showTitle = true;
    private static boolean showDistance = true;
    private static boolean showPhase = true;
    private static boolean showProgress = true;
    private static boolean showDistracted = true;
    private static boolean showChasing = true;

    public WitherStormHud()
    {
        loadConfig();
        ClientSetup.registerConfigScreen();
    }

    public static boolean isEnabled()
    {
        return enabled;
    }

    public static void setEnabled(boolean value)
    {
        enabled = value;
    }

    public static int getPosX()
    {
        return posX;
    }

    public static void setPosX(int value)
    {
        // The value is clamped below at zero only, with no upper bound here. A value past the
        // screen edge is kept and limited at draw time by the overlay's clamp. For example, -5
        // becomes 0 and 900 stays 900.
        posX = Math.max(0, value);
    }

    public static int getPosY()
    {
        return posY;
    }

    public static void setPosY(int value)
    {
        posY = Math.max(0, value);
    }

    public static boolean isShadow()
    {
        return shadow;
    }

    public static void setShadow(boolean value)
    {
        shadow = value;
    }

    public static boolean isShowTitle()
    {
        return showTitle;
    }

    public static void setShowTitle(boolean value)
    {
        showTitle = value;
    }

    public static boolean isShowDistance()
    {
        return showDistance;
    }

    public static void setShowDistance(boolean value)
    {
        showDistance = value;
    }

    public static boolean isShowPhase()
    {
        return showPhase;
    }

    public static void setShowPhase(boolean value)
    {
        showPhase = value;
    }

    public static boolean isShowProgress()
    {
        return showProgress;
    }

    public static void setShowProgress(boolean value)
    {
        showProgress = value;
    }

    public static boolean isShowDistracted()
    {
        return showDistracted;
    }

    public static void setShowDistracted(boolean value)
    {
        showDistracted = value;
    }

    public static boolean isShowChasing()
    {
        return showChasing;
    }

    public static void setShowChasing(boolean value)
    {
        showChasing = value;
    }

    private static void loadConfig()
    {
        // saveConfig resolves the same file name again, so the two must change together.
        Path path = FMLPaths.CONFIGDIR.get().resolve("storm_hud.json");

        try
        {
            // On a first run the defaults are written before the read, so the parse below finds a
            // file and yields the default values.
            if (!Files.exists(path))
            {
                Files.createDirectories(path.getParent());
                Files.writeString(path, GSON.toJson(defaults()));
            }

            // getAsJsonObject throws if the top level is not an object. That, a parse error, or a
            // non-numeric x all land in the catch below. Fields read before the failure keep their
            // new values, and later ones keep their old values.
            JsonObject root = JsonParser.parseString(Files.readString(path)).getAsJsonObject();
            if (root.has("enabled"))
            {
                enabled = root.get("enabled").getAsBoolean();
            }
            if (root.has("x"))
            {
                // The setter is used instead of the field so the zero floor also applies to values
                // from the file.
                setPosX(root.get("x").getAsInt());
            }
            if (root.has("y"))
            {
                setPosY(root.get("y").getAsInt());
            }
            if (root.has("shadow"))
            {
                shadow = root.get("shadow").getAsBoolean();
            }
            if (root.has("show_title"))
            {
                showTitle = root.get("show_title").getAsBoolean();
            }
            if (root.has("show_distance"))
            {
                showDistance = root.get("show_distance").getAsBoolean();
            }
            if (root.has("show_phase"))
            {
                showPhase = root.get("show_phase").getAsBoolean();
            }
            if (root.has("show_progress"))
            {
                showProgress = root.get("show_progress").getAsBoolean();
            }
            if (root.has("show_distracted"))
            {
                showDistracted = root.get("show_distracted").getAsBoolean();
            }
            if (root.has("show_chasing"))
            {
                showChasing = root.get("show_chasing").getAsBoolean();
            }
        }
        catch (Exception exception)
        {
            // A failure is only logged, and the mod keeps running with whatever values were set so
            // far.
            System.out.println("[WSH] config load failed: " + exception);
        }
    }

    /**
     * Rewrites the whole file from the current in-memory values. Both config screens call this
     * after every change they make. Errors are printed to standard error and otherwise ignored.
     */
    public static void saveConfig()
    {
        try
        {
            Path path = FMLPaths.CONFIGDIR.get().resolve("storm_hud.json");
            // Creates the config directory if it is missing, so the write does not fail on a fresh
            // setup.
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(current()));
        }
        catch (Exception exception)
        {
            System.err.println("[WSH] config save failed: " + exception);
        }
    }

    /**
     * The keys here must match those read in loadConfig and written by defaults(). A renamed key
     * would be written but never read back.
     */
    private static JsonObject current()
    {
        JsonObject root = new JsonObject();
        root.addProperty("enabled", enabled);
        root.addProperty("x", posX);
        root.addProperty("y", posY);
        root.addProperty("shadow", shadow);
        root.addProperty("show_title", showTitle);
        root.addProperty("show_distance", showDistance);
        root.addProperty("show_phase", showPhase);
        root.addProperty("show_progress", showProgress);
        root.addProperty("show_distracted", showDistracted);
        root.addProperty("show_chasing", showChasing);
        return root;
    }

    /**
     * Used only to write the first-run file. Its values duplicate the field initializers, so a
     * changed default must be changed in both places.
     */
    private static JsonObject defaults()
    {
        JsonObject root = new JsonObject();
        root.addProperty("enabled", true);
        root.addProperty("x", 4);
        root.addProperty("y", 4);
        root.addProperty("shadow", true);
        root.addProperty("show_title", true);
        root.addProperty("show_distance", true);
        root.addProperty("show_phase", true);
        root.addProperty("show_progress", true);
        root.addProperty("show_distracted", true);
        root.addProperty("show_chasing", true);
        return root;
    }

}
