// Stand-in for the host (Brigadier): ArgumentType, parses one argument's value from the input.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    /** Reads the value at the reader's cursor and leaves the cursor just after it. */
    T parse(StringReader reader) throws CommandSyntaxException;
}
