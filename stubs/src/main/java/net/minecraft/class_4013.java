// Stand-in for the host (Minecraft): SynchronousResourceReloader, a listener that reloads its data from the resource manager.
package net.minecraft;

public interface class_4013 {
    /** reload: read everything this listener needs from the manager and replace the old data. */
    void method_14491(class_3300 manager);
}
