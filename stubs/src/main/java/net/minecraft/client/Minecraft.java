// Stand-in for Minecraft 1.20.1: the client singleton (local player, client level, screen, sounds, renderers, tasks).
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.client.sounds.SoundManager;

/** The host sets f_91074_ / f_91073_ when the client joins and calls m_91398_ once per client tick. Nothing is drawn. */
public class Minecraft {
    private static Minecraft instance;

    /** player, level, screen, gameRenderer, font. */
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    public final GameRenderer f_91063_ = new GameRenderer();
    public final Font f_91062_ = new Font();
    /** Scaled GUI size screens are opened with. */
    public int guiWidth = 427, guiHeight = 240;
    /** The connection to the server, set by the host when the client joins. */
    public ClientPacketListener connection;
    /** The thread client work runs on (the one that first asked for the client). */
    public Thread clientThread = Thread.currentThread();

    private final SoundManager soundManager = new SoundManager();
    private final SkinManager skinManager = new SkinManager();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    /** getInstance: created on first use. */
    public static synchronized Minecraft m_91087_() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    /** execute: runs at once on the client thread, else at the start of the next client tick. */
    public void execute(Runnable task) {
        if (Thread.currentThread() == clientThread) {
            task.run();
        } else {
            synchronized (tasks) {
                tasks.add(task);
            }
        }
    }

    /** setScreen: the old screen is told it was removed; the new one is initialised at the GUI size. */
    public void m_91152_(Screen screen) {
        if (f_91080_ != null && f_91080_ != screen) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, guiWidth, guiHeight);
    }

    /** getSoundManager, getSkinManager, getEntityRenderDispatcher. */
    public SoundManager m_91106_() { return soundManager; }

    public SkinManager m_91109_() { return skinManager; }

    /** getConnection. */
    public ClientPacketListener m_91403_() { return connection; }

    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }

    /** tick: queued tasks, screen tick, client level entities (the local player too), sounds. The host posts ClientTickEvent START/END around it. */
    public void m_91398_() {
        for (Runnable task; (task = pollTask()) != null; ) task.run();
        if (f_91080_ != null) f_91080_.m_86600_();
        if (f_91073_ != null) f_91073_.m_104804_();
        soundManager.m_120389_(false);
    }

    private Runnable pollTask() {
        synchronized (tasks) {
            return tasks.poll();
        }
    }
}
