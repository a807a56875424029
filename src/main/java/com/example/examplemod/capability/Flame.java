/*
 * Holds a flame state: a type string, a particle counter, an active flag and the selected entry
 * for each of three move sets. The setters for the three enum fields replace null with each enum's
 * first constant. copyFrom clones another instance field by field, and saveNBTData and loadNBTData
 * round-trip the state through a compound tag.
 */
package com.example.examplemod.capability;

import net.minecraft.nbt.CompoundTag;

public class Flame implements IFlame {
    private String flameType = "None";
    private int particleTimer = 0;
    private boolean isActive = false;
    private ShigureForm shigureForm = ShigureForm.AXLE_OF_RAIN;
    private SistemaCaiMode sistemaCaiMode = SistemaCaiMode.STORM;
    private LightningMove lightningMove = LightningMove.ELECTTRICO_CORNATA;

    @Override
    public String getFlameType() { return flameType; }

    @Override
    public void setFlameType(String flameType) { this.flameType = flameType; }

    @Override
    public int getParticleTimer() { return particleTimer; }

    @Override
    public void setParticleTimer(int timer) { this.particleTimer = timer; }

    @Override
    public boolean isActive() { return isActive; }

    @Override
    public void setActive(boolean active) { this.isActive = active; }

    @Override
    public SistemaCaiMode getSistemaCaiMode() { return sistemaCaiMode; }

    @Override
    public void setSistemaCaiMode(SistemaCaiMode mode) {
        // A null argument falls back to the default, so it cannot clear the field.
        this.sistemaCaiMode = (mode == null ? SistemaCaiMode.STORM : mode);
    }

    @Override
    public ShigureForm getShigureForm() { return shigureForm; }

    @Override
    public void setShigureForm(ShigureForm form) {
        this.shigureForm = (form == null ? ShigureForm.AXLE_OF_RAIN : form);
    }

    @Override
    public LightningMove getLightningMove() { return lightningMove; }

    @Override
    public void setLightningMove(LightningMove move) {
        this.lightningMove = (move == null ? LightningMove.ELECTTRICO_CORNATA : move);
    }

    @Override
    public void copyFrom(IFlame source) {
        // Assigns fields directly rather than through the setters, taking the source's values
        // exactly as they are.
        this.flameType = source.getFlameType();
        this.particleTimer = source.getParticleTimer();
        this.isActive = source.isActive();
        this.sistemaCaiMode = source.getSistemaCaiMode();
        this.shigureForm = source.getShigureForm();
        this.lightningMove = source.getLightningMove();
    }

    public void saveNBTData(CompoundTag nbt) {
        nbt.m_128359_("flameType", flameType);
        nbt.m_128405_("particleTimer", particleTimer);
        nbt.m_128379_("isActive", isActive);
        // Two enums are stored by ordinal and the move by name. Reordering SistemaCaiMode or
        // ShigureForm constants changes what saved numbers load as. Renaming a LightningMove
        // constant makes old saves load the default.
        nbt.m_128405_("sistemaCaiMode", sistemaCaiMode.ordinal());
        nbt.m_128405_("shigureForm", shigureForm.ordinal());
        nbt.m_128359_("lightningMove", lightningMove.name());
    }

    public void loadNBTData(CompoundTag nbt) {
        // A missing key leaves the current field value untouched, so loading into an instance that
        // is already in use keeps its old values for absent entries.
        if (nbt.m_128441_("flameType")) flameType = nbt.m_128461_("flameType");
        if (nbt.m_128441_("particleTimer")) particleTimer = nbt.m_128451_("particleTimer");
        if (nbt.m_128441_("isActive")) isActive = nbt.m_128471_("isActive");

        if (nbt.m_128441_("sistemaCaiMode")) {
            int idx = nbt.m_128451_("sistemaCaiMode");
            SistemaCaiMode[] vals = SistemaCaiMode.values();
            // An out-of-range index, such as 7 when there are five modes, falls back to STORM
            // instead of throwing.
            sistemaCaiMode = (idx >= 0 && idx < vals.length) ? vals[idx] : SistemaCaiMode.STORM;
        }

        if (nbt.m_128441_("shigureForm")) {
            int idx = nbt.m_128451_("shigureForm");
            ShigureForm[] vals = ShigureForm.values();
            shigureForm = (idx >= 0 && idx < vals.length) ? vals[idx] : ShigureForm.AXLE_OF_RAIN;
        }

        // A string is parsed by constant name. An unknown name lands in the catch and resets the
        // move to ELECTTRICO_CORNATA.
        if (nbt.m_128425_("lightningMove", 8)) { // tag String
            try { lightningMove = LightningMove.valueOf(nbt.m_128461_("lightningMove")); }
            catch (Exception ignored) { lightningMove = LightningMove.ELECTTRICO_CORNATA; }
        } else if (nbt.m_128441_("lightningMove")) { // migrate từ int
            // A value present under another tag type is read as an int. Only 2 maps to
            // ELECTTRICO_REVERSE, so a stored 0 or 1 becomes ELECTTRICO_CORNATA.
            int idx = nbt.m_128451_("lightningMove");
            lightningMove = (idx == 2) ? LightningMove.ELECTTRICO_REVERSE : LightningMove.ELECTTRICO_CORNATA;
        } else {
            // Unlike the other fields, an absent move key resets to the default rather than
            // keeping the current value.
            lightningMove = LightningMove.ELECTTRICO_CORNATA;
        }
    }
}
