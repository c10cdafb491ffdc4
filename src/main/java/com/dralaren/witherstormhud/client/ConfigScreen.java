/*
 * Settings screen with one button per HUD option; each click flips the option, saves the config at
 * once and then calls m_232761_. The left column holds the enabled and shadow toggles, a button
 * that opens HudPositionScreen with this screen as its parent, and a done button. The right column
 * holds six line toggles built by addLineToggle. m_7379_ hands control back to the screen passed
 * to the constructor.
 */
package com.dralaren.witherstormhud.client;

import com.dralaren.witherstormhud.WitherStormHud;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigScreen extends Screen
{
    private final Screen parent;

    public ConfigScreen(Screen parent)
    {
        super(Component.m_237115_("witherstormhud.config.title"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_()
    {
        // Buttons are placed relative to cx, half of f_96543_, and baseY, 70 above half of
        // f_96544_. Columns are 150 wide: col1 starts 158 left of cx and col2 starts 8 right of
        // it, leaving a 16-unit gap. Rows step by 24, which is a 20-high button plus 4 of spacing.
        int cx = this.f_96543_ / 2;
        int baseY = this.f_96544_ / 2 - 70;
        int col1 = cx - 158;
        int col2 = cx + 8;

        // The on/off text is computed from the value when the button is built, not on each draw. A
        // toggle therefore shows in the label only once m_7856_ runs again.
        this.m_142416_(Button.m_253074_(toggleLabel("witherstormhud.config.enabled", WitherStormHud.isEnabled()), btn -> {
            WitherStormHud.setEnabled(!WitherStormHud.isEnabled());
            WitherStormHud.saveConfig();
            this.m_232761_();
        }).m_252987_(col1, baseY, 150, 20).m_253136_());

        this.m_142416_(Button.m_253074_(toggleLabel("witherstormhud.config.shadow", WitherStormHud.isShadow()), btn -> {
            WitherStormHud.setShadow(!WitherStormHud.isShadow());
            WitherStormHud.saveConfig();
            this.m_232761_();
        }).m_252987_(col1, baseY + 24, 150, 20).m_253136_());

        // Passing this screen as the parent makes the position screen return here when it closes.
        this.m_142416_(Button.m_253074_(Component.m_237115_("witherstormhud.config.position"),
                btn -> this.f_96541_.m_91152_(new HudPositionScreen(this)))
                .m_252987_(col1, baseY + 48, 150, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237115_("witherstormhud.config.done"), btn -> m_7379_())
                .m_252987_(col1, baseY + 72, 150, 20).m_253136_());

        // The right column runs from baseY to baseY + 120, two rows lower than the left column's
        // last button at baseY + 72.
        addLineToggle("witherstormhud.config.show_title", WitherStormHud::isShowTitle, WitherStormHud::setShowTitle, col2, baseY);
        addLineToggle("witherstormhud.config.show_distance", WitherStormHud::isShowDistance, WitherStormHud::setShowDistance, col2, baseY + 24);
        addLineToggle("witherstormhud.config.show_phase", WitherStormHud::isShowPhase, WitherStormHud::setShowPhase, col2, baseY + 48);
        addLineToggle("witherstormhud.config.show_progress", WitherStormHud::isShowProgress, WitherStormHud::setShowProgress, col2, baseY + 72);
        addLineToggle("witherstormhud.config.show_distracted", WitherStormHud::isShowDistracted, WitherStormHud::setShowDistracted, col2, baseY + 96);
        addLineToggle("witherstormhud.config.show_chasing", WitherStormHud::isShowChasing, WitherStormHud::setShowChasing, col2, baseY + 120);
    }

    /**
     * Shared builder for the six line toggles. The getter is read twice, once for the label and
     * again in the click handler, so a click inverts the value current at click time rather than
     * the one printed on the label.
     */
    private void addLineToggle(String labelKey, BooleanSupplier getter, Consumer<Boolean> setter, int x, int y)
    {
        this.m_142416_(Button.m_253074_(toggleLabel(labelKey, getter.getAsBoolean()), btn -> {
            setter.accept(!getter.getAsBoolean());
            WitherStormHud.saveConfig();
            this.m_232761_();
        }).m_252987_(x, y, 150, 20).m_253136_());
    }

    private static Component toggleLabel(String labelKey, boolean value)
    {
        // The on/off key depends on value: true picks witherstormhud.gui.on and false picks
        // witherstormhud.gui.off. It is combined with the option's own key under
        // witherstormhud.gui.toggle.
        return Component.m_237110_("witherstormhud.gui.toggle", Component.m_237115_(labelKey), Component.m_237115_(value ? "witherstormhud.gui.on" : "witherstormhud.gui.off"));
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick)
    {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        // The title is placed 92 above half of f_96544_, which is 22 above baseY and so above the
        // first row of buttons.
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - 92, 0xFFFFFF);
    }

    @Override
    public void m_7379_()
    {
        // No save is needed here because every toggle saved when it was clicked.
        this.f_96541_.m_91152_(parent);
    }
}
