// Stand-in for the host (Minecraft): NamedScreenHandlerFactory, what makes a player's menu on the server, with the menu's title.
package net.minecraft;

public interface class_3908 {
    class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);

    /** getDisplayName */
    class_2561 method_5476();
}
