// Stand-in for the host (Minecraft): WorldSavePath, a well-known folder inside a world's save directory.
package net.minecraft;

public final class class_5218 {
    /** ROOT */
    public static final class_5218 field_24188 = new class_5218(".");

    private final String relativePath;

    private class_5218(String relativePath) {
        this.relativePath = relativePath;
    }

    /** getRelativePath */
    public String method_27423() {
        return relativePath;
    }
}
