// Stand-in for the host (DataFixerUpper): JsonOps, names the JSON form that codecs read and write.
package com.mojang.serialization;

public final class JsonOps {
    public static final JsonOps INSTANCE = new JsonOps();
}
