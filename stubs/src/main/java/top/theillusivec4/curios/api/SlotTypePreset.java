// Stand-in for the Curios API's SlotTypePreset.
package top.theillusivec4.curios.api;

public enum SlotTypePreset {
    HANDS, RING;

    public String getIdentifier() { return name().toLowerCase(); }

    public SlotTypeMessage.Builder getMessageBuilder() { return new SlotTypeMessage.Builder(getIdentifier()); }
}
