// Stand-in for Minecraft 1.20.1: the client singleton (local player, client level, screen, sounds, renderers, task queue).
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/**
 * The host sets {@link #f_91074_} and {@link #f_91073_} when the client joins, and calls {@link #m_91398_()}
 * once per client tick. Nothing is drawn; the screen, sounds and post effects are plain state.
 */
public class Minecraft {
    private static Minecraft instance;

    /** player: the local player (null until the host logs in). */
    public LocalPlayer f_91074_;
    /** level: the client level (null until the host logs in). */
    public ClientLevel f_91073_;
    /** screen: the open screen or null. */
    public Screen f_91080_;
    /** gameRenderer. */
    public final GameRenderer f_91063_ = new GameRenderer();
    /** font. */
    public final Font f_91062_ = new Font();
    /** Scaled GUI size handed to screens when they open. */
    public int guiWidth = 427;
    public int guiHeight = 240;

    private final SoundManager soundManager = new SoundManager();
    private final SkinManager skinManager = new SkinManager();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private Thread clientThread;
    private long tickCount;

    protected Minecraft() {
        this.clientThread = Thread.currentThread();
    }

    /** getInstance: created on first use. */
    public static synchronized Minecraft m_91087_() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    /** The thread client work runs on (the one that created the client, or set by the host). */
    public void setClientThread(Thread thread) {
        this.clientThread = thread;
    }

    /** isSameThread. */
    public boolean m_18695_() {
        return Thread.currentThread() == clientThread;
    }

    /** execute: runs at once on the client thread, otherwise at the start of the next client tick. */
    public void execute(Runnable task) {
        if (m_18695_()) {
            task.run();
        } else {
            synchronized (tasks) {
                tasks.add(task);
            }
        }
    }

    /** Runs every queued task. */
    public void runAllTasks() {
        while (true) {
            Runnable task;
            synchronized (tasks) {
                task = tasks.poll();
            }
            if (task == null) return;
            task.run();
        }
    }

    /** setScreen: the old screen is told it was removed, the new one is initialised at the GUI size. */
    public void m_91152_(Screen screen) {
        Screen old = f_91080_;
        if (old != null && old != screen) old.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, guiWidth, guiHeight);
    }

    /** getSoundManager. */
    public SoundManager m_91106_() { return soundManager; }

    /** getSkinManager. */
    public SkinManager m_91109_() { return skinManager; }

    /** getEntityRenderDispatcher. */
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }

    /** Client ticks run so far. */
    public long tickCount() { return tickCount; }

    /**
     * tick: ClientTickEvent START, queued tasks, the screen's tick, the client level's entities (the local player
     * among them), the sound manager, ClientTickEvent END.
     */
    public void m_91398_() {
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        runAllTasks();
        if (f_91080_ != null) f_91080_.m_86600_();
        if (f_91073_ != null) f_91073_.m_104804_();
        soundManager.m_120389_(false);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
