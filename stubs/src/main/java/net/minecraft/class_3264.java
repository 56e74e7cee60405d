// Stand-in for the host (Minecraft): ResourceType, client assets or server data, each with its root directory.
package net.minecraft;

public enum class_3264 {
    /** CLIENT_RESOURCES */
    field_14188("assets"),
    /** SERVER_DATA */
    field_14190("data");

    private final String directory;

    class_3264(String directory) {
        this.directory = directory;
    }

    /** getDirectory */
    public String method_14413() {
        return directory;
    }
}
