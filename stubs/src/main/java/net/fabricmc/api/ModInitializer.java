// Stand-in for the host (Fabric API): ModInitializer, the "main" entrypoint the loader calls on both sides.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
