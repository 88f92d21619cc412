// Stand-in for the game client.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.chat.ChatListener;

public class Minecraft {
    public final Font font = new Font();
    public final Gui gui = new Gui(this);
    private final ChatListener chatListener = new ChatListener(this);
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final ClientPacketListener connection = new ClientPacketListener(this);
    public int width = 400;
    public int height = 240;

    public ClientPacketListener getConnection() {
        return this.connection;
    }

    public ChatListener getChatListener() {
        return this.chatListener;
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
        if (this.gui.screen() != null) this.gui.screen().resize(width, height);
    }

    /**
     * Always waits for the next tick; the game's execute can run the task on the spot from the
     * client thread.
     */
    public void execute(Runnable task) {
        this.tasks.add(task);
    }

    public void tick() {
        for (Runnable task; (task = this.tasks.poll()) != null; ) {
            task.run();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
