// Stand-in for the game's utilities.
package net.minecraft.util;

import java.util.concurrent.*;

public final class Util {
    private static final ThreadPoolExecutor IO_POOL = new ThreadPoolExecutor(
            4, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), task -> {
                Thread thread = new Thread(task, "IO-Worker");
                thread.setDaemon(true);
                return thread;
            });

    public static ExecutorService ioPool() {
        return IO_POOL;
    }

    public static void awaitIoPool() throws InterruptedException {
        while (IO_POOL.getCompletedTaskCount() < IO_POOL.getTaskCount()) {
            Thread.sleep(10);
        }
    }
}
