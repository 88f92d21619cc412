// Stand-in for the game's chat types.
package net.minecraft.network.chat;

public final class ChatType {
    public record Bound(Component name) {
        public Component decorate(Component content) {
            return Component.literal("<" + this.name.getString() + "> " + content.getString());
        }
    }
}
