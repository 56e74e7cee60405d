// Stand-in for the host (Brigadier): CommandSyntaxException, a command that cannot be parsed or run, with the message shown to its sender.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
