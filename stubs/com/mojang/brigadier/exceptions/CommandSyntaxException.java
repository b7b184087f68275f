// Stand-in for Brigadier's CommandSyntaxException (com.mojang:brigadier), which no registry here serves.
package com.mojang.brigadier.exceptions;

/** A command that cannot run as typed; the message says why. */
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
