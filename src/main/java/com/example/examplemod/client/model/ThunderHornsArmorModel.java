/*
 * Supplies a head-only armor model that draws a separate horns model in place of the usual helmet
 * geometry. ClientExt hands back the original model for other slots, or one lazily built
 * ThunderHornsArmorModel after copying the original's fields and part poses into it. The render
 * method then draws the horns inside the f_102808_ transform. One cached instance serves every
 * call to the same ClientExt, so that copy must run before each render.
 */
package com.example.examplemod.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class ThunderHornsArmorModel extends HumanoidModel<LivingEntity> {
    /**
     * Built from its own model root, separate from the humanoid root passed to super, so the horns
     * keep their own geometry.
     */
    private final ThunderHornsModel<?> hornsModel;

    public ThunderHornsArmorModel(ModelPart humanoidArmorRoot, ModelPart hornsRoot) {
        super(humanoidArmorRoot);
        this.hornsModel = new ThunderHornsModel<>(hornsRoot);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        this.f_102808_.f_104207_ = true;
        this.f_102809_.f_104207_ = false;
        this.f_102810_.f_104207_ = false;
        this.f_102811_.f_104207_ = false;
        this.f_102812_.f_104207_ = false;
        this.f_102813_.f_104207_ = false;
        this.f_102814_.f_104207_ = false;

        // Bracketing with m_85836_ and m_85849_ keeps the part transform, the 0.25 factors and the
        // -2.5 offset local to the horns.
        poseStack.m_85836_();
        // Applying f_102808_ first makes the horns follow that part's copied pose, so they turn
        // with it.
        this.f_102808_.m_104299_(poseStack);
        poseStack.m_85841_(0.25F, 0.25F, 0.25F);
        poseStack.m_85837_(0.0, -2.5, 0.0);
        this.hornsModel.m_7695_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        poseStack.m_85849_();
    }

    public static class ClientExt implements IClientItemExtensions {
        /**
         * Null until the first head-slot request, then reused for every later one.
         */
        private ThunderHornsArmorModel cached;

        @Override
        public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot,
                                                      HumanoidModel<?> original) {
            // Every non-head slot gets the unmodified original, so only the head slot shows the
            // horns.
            if (equipmentSlot != EquipmentSlot.HEAD) {
                return original;
            }

            if (this.cached == null) {
                ModelPart armorRoot = Minecraft.m_91087_().m_167973_().m_171103_(ModelLayers.f_171165_);
                ModelPart hornsRoot = Minecraft.m_91087_().m_167973_().m_171103_(ThunderHornsModel.LAYER_LOCATION);
                this.cached = new ThunderHornsArmorModel(armorRoot, hornsRoot);
            }

            // Copies three fields and the poses of all seven parts on every call, so the shared
            // cached model matches the current wearer, not whoever used it last.
            this.cached.f_102610_ = original.f_102610_;
            this.cached.f_102817_ = original.f_102817_;
            this.cached.f_102609_ = original.f_102609_;
            this.cached.f_102808_.m_104315_(original.f_102808_);
            this.cached.f_102809_.m_104315_(original.f_102809_);
            this.cached.f_102810_.m_104315_(original.f_102810_);
            this.cached.f_102811_.m_104315_(original.f_102811_);
            this.cached.f_102812_.m_104315_(original.f_102812_);
            this.cached.f_102813_.m_104315_(original.f_102813_);
            this.cached.f_102814_.m_104315_(original.f_102814_);

            return this.cached;
        }
    }
}
