// Stand-in for Forge 47: client setup event on the mod bus; the host posts it, then calls runEnqueuedWork().
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
    public FMLClientSetupEvent() {
    }
}
