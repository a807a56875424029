// Stand-in for Curios' CuriosLayer: draws each worn curio through the renderer registered for its item.
package top.theillusivec4.curios.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

public class CuriosLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final RenderLayerParent<T, M> parent;

    public CuriosLayer(RenderLayerParent<T, M> parent) {
        super(parent);
        this.parent = parent;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        CuriosApi.getCuriosHelper().getCurios(entity).forEach((slot, stacks) -> {
            for (int i = 0; i < stacks.length; i++) {
                ItemStack stack = stacks[i];
                // Each non-empty stack with a renderer is drawn, whereas Curios also skips slots
                // whose rendering is toggled off and draws a cosmetic stack in place of the worn
                // one.
                if (stack.m_41619_()) continue;
                SlotContext context = new SlotContext(slot, entity, i, false, true);
                CuriosRendererRegistry.getRenderer(stack.m_41720_()).ifPresent(renderer -> {
                    poseStack.drawn.add("curio " + slot + " " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
                    renderer.render(stack, context, poseStack, parent, buffer, light, limbSwing, limbSwingAmount, partialTick, ageInTicks, netHeadYaw, headPitch);
                });
            }
        });
    }
}
