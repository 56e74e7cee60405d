// Stand-in for the host (Minecraft): SynchronousResourceReloader, a listener that reloads its data from the resource manager.
package net.minecraft;

public interface class_4013 {
    /** reload */
    void method_14491(class_3300 manager);
}
