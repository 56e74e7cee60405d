// Stand-in for the host (Fabric API): ClientModInitializer, the "client" entrypoint the loader calls after the main one.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
