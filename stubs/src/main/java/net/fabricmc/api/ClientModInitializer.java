// Stand-in for the host (Fabric API): ClientModInitializer, the "client" entrypoint the loader calls after the main one.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
    /** Called once by the loader on the client, after every main entrypoint. */
    void onInitializeClient();
}
