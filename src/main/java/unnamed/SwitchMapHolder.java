/*
 * Table indexed by ItemKind ordinal in which slot 8 maps CUSTOM to case 1 and every other slot
 * stays 0.
 */
package unnamed;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$ItemKind;

    static {
        int[] is = new int[ItemKind.values().length];
        try {
            CustomItemKind kind = ItemKind.CUSTOM;
            is[8] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ItemKind = is;
    }
}
