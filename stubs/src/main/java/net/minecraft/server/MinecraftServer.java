// Stand-in for Minecraft 1.12.2: the server's queue of tasks handed to its own thread; each tick runs what is queued.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MinecraftServer {
    public final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    // addScheduledTask: safe to call from any thread; the task runs on the server thread at its next tick
    public void func_152344_a(Runnable task) {
        tasks.add(task);
    }

    // host: one tick of the server thread
    public void func_71217_p() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }
}
