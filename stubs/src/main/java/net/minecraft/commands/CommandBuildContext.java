// Stand-in for the game's registry access handed to command registration.
package net.minecraft.commands;

public final class CommandBuildContext {
}
