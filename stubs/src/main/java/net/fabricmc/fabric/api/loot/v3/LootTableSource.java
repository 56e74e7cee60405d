// Stand-in for the host (Fabric API): LootTableSource, where a loaded loot table came from.
package net.fabricmc.fabric.api.loot.v3;

public enum LootTableSource {
    /** From the game's own data. */
    VANILLA(true),
    /** Replaced by a data pack. */
    REPLACED(false),
    /** From a mod's own data. */
    MOD(true),
    /** Added by a data pack. */
    DATA_PACK(false);

    private final boolean builtin;

    LootTableSource(boolean builtin) {
        this.builtin = builtin;
    }

    /** True for tables shipped with the game or a mod, false for data-pack ones. */
    public boolean isBuiltin() {
        return builtin;
    }
}
