// Stand-in for the host (Minecraft): CustomPayload, a mod's network packet, named by its Id.
package net.minecraft;

public interface class_8710 {
    /** getId */
    class_9154<? extends class_8710> method_56479();

    /** CustomPayload.Id */
    record class_9154<T extends class_8710>(class_2960 id) {
        public class_9154 {
            java.util.Objects.requireNonNull(id);
        }

        @Override
        public String toString() {
            return id.toString();
        }
    }
}
