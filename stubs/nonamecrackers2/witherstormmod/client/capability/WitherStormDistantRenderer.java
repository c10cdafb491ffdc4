// Stand-in for Cracker's Wither Storm Mod's distant storm renderer: it lists the client level's storms.
package nonamecrackers2.witherstormmod.client.capability;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;

import nonamecrackers2.witherstormmod.common.entity.WitherStormEntity;

public class WitherStormDistantRenderer
{
    public static List<WitherStormEntity> getAllStorms(ClientLevel level)
    {
        List<WitherStormEntity> storms = new ArrayList<>();
        for (Entity entity : level.m_104735_())
        {
            if (entity instanceof WitherStormEntity storm)
            {
                storms.add(storm);
            }
        }
        return storms;
    }
}
