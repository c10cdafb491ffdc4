// Stand-in for Minecraft 1.20.1's translatable text: a key resolves through the mod's en_us.json, as in the game.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

public class MutableComponent implements Component
{
    private static final Map<?, ?> LANGUAGE = new Gson().fromJson(new InputStreamReader(
            MutableComponent.class.getResourceAsStream("/assets/witherstormhud/lang/en_us.json"), StandardCharsets.UTF_8), Map.class);

    private final String key;
    private final Object[] args;

    MutableComponent(String key, Object... args)
    {
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString()
    {
        Object pattern = LANGUAGE.get(key);
        if (pattern == null)
        {
            return key;
        }
        Object[] texts = new Object[args.length];
        for (int i = 0; i < args.length; i++)
        {
            texts[i] = args[i] instanceof Component component ? component.getString() : String.valueOf(args[i]);
        }
        // Formats with String.format; the game's translatable text substitutes only %s, %n$s and
        // %% itself.
        return String.format(Locale.ROOT, (String) pattern, texts);
    }
}
