package net.lansara.arrzenhanced;

import com.mojang.authlib.GameProfile;
import host.Host;
import java.util.List;
import java.util.UUID;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.threetag.palladium.power.PowerManager;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.power.ability.AbilityInstance;

/** Shared by the tests: the one host of the test JVM, fresh players, spawning and ticking. */
public abstract class GameTest {

    protected static final Host HOST = Host.get();

    protected static ServerLevel overworld() {
        return HOST.server.m_129783_();
    }

    /** A new player logged in at (x, 64, z) of the overworld, so tests don't share state. */
    protected static ServerPlayer newPlayer(double x, double z) {
        String name = "P" + UUID.randomUUID().toString().substring(0, 8);
        ServerPlayer player = new ServerPlayer(HOST.server, overworld(), new GameProfile(UUID.randomUUID(), name));
        player.m_6034_(x, 64.0, z);
        HOST.server.m_6846_().placeNewPlayer(player);
        return player;
    }

    protected static <T extends Entity> T spawn(EntityType<T> type, ServerLevel level, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    /** Grants the fixture power arrzenhanced_test:name, ticks once so its holder exists, returns its ability key. */
    protected static AbilityInstance grant(LivingEntity entity, String name, String key) {
        ResourceLocation id = new ResourceLocation("arrzenhanced_test", name);
        SuperpowerUtil.addSuperpower(entity, id);
        tick(1);
        return PowerManager.getPowerHandler(entity).orElseThrow().getPowerHolder(id).getAbilities().get(key);
    }

    /** Switches an ability off for a tick and on again, so it runs its first tick once more. */
    protected static void retrigger(AbilityInstance ability) {
        ability.setEnabled(false);
        tick(1);
        ability.setEnabled(true);
        tick(1);
    }

    protected static void tick(int n) {
        HOST.tick(n);
    }

    protected static List<String> run(String command) {
        return HOST.run(command);
    }
}
