// Stand-in for the host (Minecraft): PropertyDelegate, a fixed number of int properties a screen handler syncs.
package net.minecraft;

public interface class_3913 {
    /** get */
    int method_17390(int index);

    /** set */
    void method_17391(int index, int value);

    /** size */
    int method_17389();
}
