// Stand-in for Palladium: Palladium's own player properties (input key states, set from the client and sent to the server).
package net.threetag.palladium.util.property;

import net.minecraft.world.entity.player.Player;

public class PalladiumProperties {
    public static final PalladiumProperty<Boolean> FORWARD_KEY_DOWN = clientInput(new BooleanProperty("forward_key_down"));
    public static final PalladiumProperty<Boolean> JUMP_KEY_DOWN = clientInput(new BooleanProperty("jump_key_down"));

    private static PalladiumProperty<Boolean> clientInput(PalladiumProperty<Boolean> property) {
        property.sync(SyncType.NONE);
        property.clientAuthoritative = true;
        return property;
    }

    static void registerDefaults(EntityPropertyHandler handler) {
        if (handler.getEntity() instanceof Player) {
            handler.register(FORWARD_KEY_DOWN, false);
            handler.register(JUMP_KEY_DOWN, false);
        }
    }
}
