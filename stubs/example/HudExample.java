// Example host: it plays the part of Forge and of the Minecraft 1.20.1 client and its integrated server,
// loads Wither Storm HUD as Forge does, and reads commands, one a line, from standard input (see README).
package example;

import com.dralaren.witherstormhud.WitherStormHud;
import com.dralaren.witherstormhud.client.StormHudCache;
import com.dralaren.witherstormhud.client.StormHudOverlay;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

import nonamecrackers2.witherstormmod.common.entity.WitherStormEntity;
import nonamecrackers2.witherstormmod.common.entity.WitherStormSegmentEntity;
import nonamecrackers2.witherstormmod.common.entity.ai.witherstorm.ultimatetarget.UltimateTargetManager;

public class HudExample
{
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;
    private static final String USAGE = "usage: player X Y Z | storm X Y Z PHASE PROGRESS [distracted|chasing|segment|dead]"
            + " | singleplayer on|off | tick | hud | config | click X Y | drag X1 Y1 X2 Y2 | esc";
    // What Forge's scan of the mod finds marked @Mod.EventBusSubscriber; post() reads the marks as Forge does
    private static final List<Class<?>> SUBSCRIBERS = List.of(StormHudOverlay.class, StormHudCache.class);

    public final Minecraft minecraft = new Minecraft(WIDTH, HEIGHT);
    public final ServerLevel serverLevel = new ServerLevel();
    public final ServerPlayer serverPlayer = new ServerPlayer(serverLevel);
    public final IntegratedServer server = new IntegratedServer(new PlayerList(serverPlayer));
    private final Map<String, IGuiOverlay> overlays = new LinkedHashMap<>();

    public HudExample(Path gameDir) throws ReflectiveOperationException
    {
        FMLPaths.loadAbsolutePaths(gameDir);
        minecraft.f_91073_ = new ClientLevel();
        minecraft.f_91074_ = new LocalPlayer();
        serverPlayer.m_20084_(minecraft.f_91074_.m_20148_());
        minecraft.setSingleplayerServer(server);

        // Forge constructs the @Mod class, then posts the mod bus events
        new WitherStormHud();
        // Only overlay registration is posted on the mod bus; Forge also posts its setup events
        // there.
        post(new RegisterGuiOverlaysEvent(overlays), Mod.EventBusSubscriber.Bus.MOD);
    }

    public static void main(String[] args) throws Exception
    {
        HudExample example = new HudExample(Path.of("run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine())
        {
            System.out.println("> " + line);
            System.out.println(example.execute(line));
        }
    }

    public String execute(String line) throws ReflectiveOperationException
    {
        String[] words = line.trim().split("\\s+");
        try
        {
            return switch (words[0] + "/" + (words.length - 1))
            {
                case "player/3" -> player(number(words, 1), number(words, 2), number(words, 3));
                case "storm/5", "storm/6" -> storm(words);
                case "singleplayer/1" -> singleplayer(words[1]);
                case "tick/0" -> tick();
                case "hud/0" -> hud();
                case "config/0" -> config();
                case "click/2" -> onScreen(screen -> screen.m_6375_(number(words, 1), number(words, 2), 0));
                // A drag is one press, one move carrying the whole offset and one release; the
                // game sends a move for each mouse step.
                case "drag/4" -> onScreen(screen -> screen.m_6375_(number(words, 1), number(words, 2), 0),
                        screen -> screen.m_7979_(number(words, 3), number(words, 4), 0, number(words, 3) - number(words, 1), number(words, 4) - number(words, 2)),
                        screen -> screen.m_6348_(number(words, 3), number(words, 4), 0));
                case "esc/0" -> onScreen(Screen::m_7379_);
                default -> USAGE;
            };
        }
        catch (IllegalArgumentException exception)
        {
            return USAGE;
        }
    }

    private static double number(String[] words, int index)
    {
        return Double.parseDouble(words[index]);
    }

    private String player(double x, double y, double z)
    {
        minecraft.f_91074_.m_6034_(x, y, z);
        serverPlayer.m_6034_(x, y, z);
        return "player moved";
    }

    private String storm(String[] words)
    {
        String kind = words.length > 6 ? words[6] : "";
        if (!List.of("", "distracted", "chasing", "segment", "dead").contains(kind))
        {
            throw new IllegalArgumentException(kind);
        }
        int phase = Integer.parseInt(words[4]);
        float progress = Float.parseFloat(words[5]);
        UltimateTargetManager manager = new UltimateTargetManager(kind.equals("distracted"), kind.equals("chasing") ? serverPlayer : null);
        WitherStormEntity storm = kind.equals("segment")
                ? new WitherStormSegmentEntity(phase, progress, manager)
                : new WitherStormEntity(phase, progress, manager);
        storm.m_6034_(number(words, 1), number(words, 2), number(words, 3));
        if (kind.equals("dead"))
        {
            storm.m_146870_();
        }
        minecraft.f_91073_.m_7967_(storm);
        serverLevel.m_7967_(storm);
        return "storm added";
    }

    private String singleplayer(String value)
    {
        minecraft.setSingleplayerServer(switch (value)
        {
            case "on" -> server;
            case "off" -> null;
            default -> throw new IllegalArgumentException(value);
        });
        return "singleplayer " + value;
    }

    private String tick() throws ReflectiveOperationException
    {
        // Posts only the END phase, while the game's server posts START and END every tick.
        post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server), Mod.EventBusSubscriber.Bus.FORGE);
        return "server ticked";
    }

    private String hud()
    {
        GuiGraphics guiGraphics = new GuiGraphics();
        for (IGuiOverlay overlay : overlays.values())
        {
            // Uses a new ForgeGui, partial tick 0 and the host's fixed size, where the game passes
            // its own GUI, frame time and scaled window size.
            overlay.render(new ForgeGui(), guiGraphics, 0.0F, WIDTH, HEIGHT);
        }
        return guiGraphics.drawn.isEmpty() ? "the HUD draws nothing" : String.join("\n", guiGraphics.drawn);
    }

    // What the Config button of Forge's mod list does
    private String config()
    {
        ConfigScreenHandler.ConfigScreenFactory factory = ModLoadingContext.get().getCustomExtension(ConfigScreenHandler.ConfigScreenFactory.class).orElseThrow();
        // Passes null as parent, where Forge's mod list passes itself.
        minecraft.m_91152_(factory.screenFunction().apply(minecraft, null));
        return screen();
    }

    @SafeVarargs
    private String onScreen(Consumer<Screen>... actions)
    {
        for (Consumer<Screen> action : actions)
        {
            if (minecraft.f_91080_ != null)
            {
                action.accept(minecraft.f_91080_);
            }
        }
        return screen();
    }

    private String screen()
    {
        Screen screen = minecraft.f_91080_;
        if (screen == null)
        {
            return "no screen is open";
        }
        GuiGraphics guiGraphics = new GuiGraphics();
        screen.m_88315_(guiGraphics, 0, 0, 0.0F);
        return "screen: " + screen.m_96636_().getString() + "\n" + String.join("\n", guiGraphics.drawn);
    }

    private void post(Object event, Mod.EventBusSubscriber.Bus bus) throws ReflectiveOperationException
    {
        for (Class<?> type : SUBSCRIBERS)
        {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || subscriber.bus() != bus || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
            {
                continue;
            }
            for (Method method : type.getMethods())
            {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event))
                {
                    method.invoke(null, event);
                }
            }
        }
    }
}
