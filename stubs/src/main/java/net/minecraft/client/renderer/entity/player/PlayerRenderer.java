// Stand-in for Minecraft 1.19.2's PlayerRenderer: the player's skin, armour, held items and, as Curios adds it, the worn curios.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import top.theillusivec4.curios.client.render.CuriosLayer;

public class PlayerRenderer extends LivingEntityRenderer<Player, PlayerModel<Player>> {
    public PlayerRenderer(EntityRendererProvider.Context context) {
        // Always the wide-arm model, while the game picks slim arms from the skin.
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5F);
        m_115326_(new HumanoidArmorLayer<>(this, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_))));
        m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
        // The game's renderer also adds cape, elytra, arrow and other layers.
        m_115326_(new CuriosLayer<>(this));
    }

    @Override
    public ResourceLocation m_5478_(Player player) { return Minecraft.m_91087_().m_91109_().m_240306_(player.m_36316_()); }
}
