/*
 * Defines the flame state contract and its three move sets. Each enum's next() advances by ordinal
 * and wraps from the last constant back to the first. The default cycle methods read the current
 * value, advance it and write it back through the setter.
 */
package com.example.examplemod.capability;

public interface IFlame {
    String getFlameType();
    void setFlameType(String flameType);

    int getParticleTimer();
    void setParticleTimer(int timer);

    boolean isActive();
    void setActive(boolean active);

    void copyFrom(IFlame source);

    // ===== STORM MODES =====
    enum SistemaCaiMode { STORM, LIGHTNING_STORM, STORM_RAIN, STORM_CLOUD, STORM_SUN;
        public SistemaCaiMode next() {
            SistemaCaiMode[] vals = values();
            // The modulo wraps the end: STORM_SUN has ordinal 4, and (4 + 1) % 5 = 0 gives STORM.
            return vals[(ordinal() + 1) % vals.length];
        }
    }
    SistemaCaiMode getSistemaCaiMode();
    void setSistemaCaiMode(SistemaCaiMode mode);
    /**
     * Cycling goes through the setter, so any handling an implementation adds there also applies
     * here.
     */
    default void cycleSistemaCaiMode() {
        setSistemaCaiMode(getSistemaCaiMode().next());
    }

    // ===== RAIN FORMS =====
    enum ShigureForm { AXLE_OF_RAIN, ROLLING_RAIN, LAST_MINUTE_RAIN, RAINY_EVERY_10_DAYS, EARLY_SUMMER_RAIN, TRANQUIL_RAIN, SPLASHING_RAIN, POURING_RAIN, DUPLICATE_RAIN;
        public ShigureForm next() {
            ShigureForm[] vals = values();
            // With nine constants, DUPLICATE_RAIN wraps back to AXLE_OF_RAIN.
            return vals[(ordinal() + 1) % vals.length];
        }
    }
    ShigureForm getShigureForm();
    void setShigureForm(ShigureForm form);
    default void cycleShigureForm() {
        setShigureForm(getShigureForm().next());
    }

    // ===== LIGHTNING MOVES =====
    enum LightningMove { ELECTTRICO_CORNATA, ELECTTRICO_REVERSE;
        public LightningMove next() {
            LightningMove[] vals = values();
            // With only two constants, this toggles between them.
            return vals[(ordinal() + 1) % vals.length];
        }
    }
    LightningMove getLightningMove();
    void setLightningMove(LightningMove move);
    default void cycleLightningMove() {
        setLightningMove(getLightningMove().next());
    }
}
