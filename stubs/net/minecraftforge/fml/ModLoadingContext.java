// Stand-in for Forge 47's ModLoadingContext: it keeps the mod's extension points for the host.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

public class ModLoadingContext
{
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    /**
     * Shared by every caller; Forge stores extensions on the active mod's container.
     */
    private final Map<Class<?>, Supplier<?>> extensions = new HashMap<>();

    public static ModLoadingContext get()
    {
        return INSTANCE;
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension)
    {
        extensions.put(point, extension);
    }

    public <T> Optional<T> getCustomExtension(Class<T> point)
    {
        return Optional.ofNullable(extensions.get(point)).map(extension -> point.cast(extension.get()));
    }
}
