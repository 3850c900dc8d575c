// Stand-in for Forge 47: common setup event on the mod bus; the host posts it, then calls runEnqueuedWork().
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
    public FMLCommonSetupEvent() {
    }
}
