// Stand-in for the host (Minecraft): ClientPlayNetworkHandler, the client's side of its play connection to a server.
package net.minecraft;

public class class_634 {
    private final class_310 client;

    public class_634(class_310 client) {
        this.client = client;
        client.setNetworkHandler(this);
    }

    public class_310 client() {
        return client;
    }
}
