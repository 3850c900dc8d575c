/*
 * Drives the mod's hurt handlers by calling the damage method on spawned zombies and players. Each
 * hit uses a damage type looked up by id. The tests then check the health lost, the effects
 * applied and whether the hit was cancelled. The hit helper builds each DamageSource from the
 * overworld's damage-type registry and clears the cooldown before hurting. Players come from
 * newPlayer and abilities from grant, both in GameTest. Each test works in its own x range (4000,
 * 4050, 4100 and so on) of the shared overworld. The direction tests rely on facingSouth: an
 * attacker at larger z stands in front and one at smaller z stands behind.
 */
package net.lansara.arrzenhanced.event;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import net.lansara.arrzenhanced.GameTest;
import net.lansara.arrzenhanced.effect.EnhancedMobEffects;
import net.lansara.arrzenhanced.item.EnhancedItems;
import net.lansara.arrzenhanced.util.DampenedEffectsUtil;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.ForgeRegistries;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.power.ability.AbilityInstance;
import org.junit.jupiter.api.Test;

/** LivingHurtEvent handlers, driven by hurting entities with damage types. */
class HurtHandlersTest extends GameTest {

    /** hurt(1) by the damage type (cooldown cleared first); returns the health lost, 0 when cancelled. */
    private static float hit(LivingEntity target, String type, Entity attacker) {
        float before = target.m_21223_();
        // Zeroing this field is the cooldown clearing named in the helper's doc; tests hurt the
        // same target several times in a row and need each call processed, not read as a cancelled
        // hit.
        target.f_19802_ = 0;
        // The type is resolved by id, so any id string such as "arrow", "player_attack" or
        // "mob_attack" works. The attacker becomes the source's entity, which is where the dagger,
        // punch and shock tests put the item or ability being tested.
        target.m_6469_(new DamageSource(overworld().m_9598_().m_175515_(Registries.f_268580_)
                .m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(type))), attacker), 1.0F);
        return before - target.m_21223_();
    }

    /** A player at (x, 0) looking level along +z. */
    private static ServerPlayer facingSouth(double x) {
        ServerPlayer p = newPlayer(x, 0);
        // Zero yaw and zero pitch make the player look level along +z, the frame in which the arc
        // tests place their zombies.
        p.m_146922_(0);
        p.m_146926_(0);
        return p;
    }

    private static Zombie zombie(double x, double z, Item weapon) {
        Zombie zombie = spawn(EntityType.f_20501_, overworld(), x, 64, z);
        zombie.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(weapon));
        return zombie;
    }

    private static MobEffect dampened(String name) {
        // Looks the effect up directly under the dampened namespace, so assertions compare against
        // the registry entry rather than the mod's own accessors.
        return ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("dampened", name));
    }

    @Test
    void deadzoneDaggerDebuffsMeleeTargetsWithoutThickSkin() {
        // These first checks confirm DampenedEffectsUtil resolves effects from the same registry:
        // code() matches a direct lookup, an unknown id gives null, and isLoaded reports true.
        assertSame(dampened("code"), DampenedEffectsUtil.code());
        assertNull(DampenedEffectsUtil.get(new ResourceLocation("dampened", "ev_none")));
        assertTrue(DampenedEffectsUtil.isLoaded());

        ServerPlayer attacker = newPlayer(4000, 0);
        attacker.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(EnhancedItems.DEADZONE_DAGGER.get()));
        Zombie target = zombie(4002, 0, Items.f_41852_);
        // An arrow hit carries the dagger holder as attacker but applies nothing. Only the
        // player_attack hit below applies all four effects, each for 3000 ticks.
        hit(target, "arrow", attacker);
        assertFalse(target.m_21023_(dampened("emp")));
        hit(target, "player_attack", attacker);
        for (String name : new String[]{"dark_matter", "genetic", "dampen", "emp"}) {
            assertEquals(3000, target.m_21124_(dampened(name)).m_19557_(), name);
        }
        // With thick skin, a player_attack hit from the dagger holder applies no dark_matter, yet
        // a mob_attack hit from the same attacker does.
        ServerPlayer skinned = newPlayer(4004, 0);
        grant(skinned, "ev_thick_skin", "a");
        hit(skinned, "player_attack", attacker);
        assertFalse(skinned.m_21023_(dampened("dark_matter")));
        hit(skinned, "mob_attack", attacker);
        assertTrue(skinned.m_21023_(dampened("dark_matter")));
    }

    @Test
    void effectPunchAppliesEachEnabledInstanceOnPlayerAttacks() {
        ServerPlayer attacker = newPlayer(4050, 0);
        grant(attacker, "ev_effect_punch", "a");
        Zombie target = zombie(4052, 0, Items.f_41852_);
        // A mob_attack hit from the ability holder applies nothing; the effects appear only after
        // the player_attack hit.
        hit(target, "mob_attack", attacker);
        assertFalse(target.m_21023_(MobEffects.f_19597_));
        hit(target, "player_attack", attacker);
        MobEffectInstance slowness = target.m_21124_(MobEffects.f_19597_);
        MobEffectInstance poison = target.m_21124_(MobEffects.f_19614_);
        // Both instances are checked in one string: slowness lasts 200 ticks at amplifier 0 and
        // poison lasts 40 ticks at amplifier 1.
        assertEquals("200 0 40 1", slowness.m_19557_() + " " + slowness.m_19564_() + " " + poison.m_19557_() + " " + poison.m_19564_());
    }

    @Test
    void blockDamageCancelsHitsFromTheFrontalArc() {
        ServerPlayer p = facingSouth(4100);
        AbilityInstance block = grant(p, "ev_block_damage", "a");
        // The player stands at (4100, 0) facing +z. A zombie at (4100, 3) is straight ahead and
        // its hit is cancelled. One at (4103, 0) stands 90 degrees to the side, outside the
        // frontal arc, and deals damage.
        assertEquals(0.0F, hit(p, "mob_attack", zombie(4100, 3, Items.f_41852_)));
        assertTrue(hit(p, "mob_attack", zombie(4103, 0, Items.f_41852_)) > 0);
        // The tick after disabling lets the change register before the next hit, and the same
        // frontal position then deals damage.
        block.setEnabled(false);
        tick(1);
        assertTrue(hit(p, "mob_attack", zombie(4100, 3, Items.f_41852_)) > 0);
    }

    @Test
    void forcefieldCancelsHitsUpTo90Degrees() {
        ServerPlayer p = facingSouth(4150);
        grant(p, "ev_forcefield", "a");
        // Seen from the player at (4150, 0), a zombie at (4151, 0.05) lies just under 90 degrees
        // from the facing direction and is blocked. Mirrored to z -0.05, it lies just over 90
        // degrees and gets through, which pins the arc's edge.
        assertEquals(0.0F, hit(p, "mob_attack", zombie(4151, 0.05, Items.f_41852_)));
        assertTrue(hit(p, "mob_attack", zombie(4151, -0.05, Items.f_41852_)) > 0);
    }

    @Test
    void modShieldCancelsAndWrathEntityStillGetsCode() {
        ServerPlayer p = facingSouth(4200);
        p.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(EnhancedItems.SPEEDBURST_SHIELD.get()));
        SuperpowerUtil.addSuperpower(p, new ResourceLocation("arrzenhanced", "wrath_entity"));
        Zombie behind = zombie(4200, -3, Items.f_41852_);
        // Before the shield is raised, a hit from behind lands and the wrath_entity holder gets no
        // code effect.
        assertTrue(hit(p, "mob_attack", behind) > 0);
        assertFalse(p.m_21023_(DampenedEffectsUtil.code()));
        // The shield is raised from the off hand and 5 ticks pass, the same hold time breaks sets
        // directly.
        p.m_6672_(InteractionHand.OFF_HAND);
        tick(5);
        behind.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42393_));
        // Once raised, the shield cancels this hit from behind, and the wrath_entity holder gets
        // the code effect for 1200 ticks.
        assertEquals(0.0F, hit(p, "mob_attack", behind));
        assertEquals(1200, p.m_21124_(DampenedEffectsUtil.code()).m_19557_());
    }

    @Test
    void shieldBreakChanceFollowsTheAttackersWeapon() throws ReflectiveOperationException {
        ServerPlayer p = facingSouth(4250);
        p.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(EnhancedItems.CORDAXE_SHIELD.get()));
        // Out of 400 blocked hits, the mace holder should disable the shield about 240 times (60%,
        // within 40). The zombie holding Items.f_41852_ should do so about 40 times (10%, within
        // 25). The wide tolerances absorb chance.
        assertEquals(240, breaks(p, zombie(4250, -3, EnhancedItems.CONSTRUCT_MACE.get()), 400), 40);
        assertEquals(40, breaks(p, zombie(4250, -3, Items.f_41852_), 400), 25);
    }

    /** n hits from behind, each on a freshly raised shield (as if held 5 ticks); returns how many disabled it. */
    private static int breaks(Player p, LivingEntity attacker, int n) throws ReflectiveOperationException {
        // Reflection reaches these declared fields directly, so the loop can reset and inspect
        // shield state without ticking.
        Field cooldown = Player.class.getDeclaredField("shieldCooldown");
        Field useTicks = LivingEntity.class.getDeclaredField("useItemTicks");
        cooldown.setAccessible(true);
        useTicks.setAccessible(true);
        int broken = 0;
        for (int i = 0; i < n; i++) {
            // Clearing the cooldown first means each pass starts with a usable shield, so a
            // disable counted here comes only from this pass's hit.
            cooldown.setInt(p, 0);
            p.m_5810_();
            p.m_6672_(InteractionHand.OFF_HAND);
            // Setting the use counter to 5 makes the raise count as held for 5 ticks without
            // advancing the world.
            useTicks.setInt(p, 5);
            // Every hit must be blocked, or the disable count would mix in hits that got through.
            assertEquals(0.0F, hit(p, "mob_attack", attacker));
            // A positive cooldown after the hit means this hit disabled the shield.
            broken += cooldown.getInt(p) > 0 ? 1 : 0;
        }
        return broken;
    }

    @Test
    void shockPunchAttackerShocksPlayerTargets() {
        ServerPlayer attacker = newPlayer(4300, 0);
        grant(attacker, "ev_shock_punch", "a");
        ServerPlayer target = newPlayer(4302, 0);
        // A mob_attack hit from the shock_punch holder leaves no SHOCKED effect; only the
        // player_attack hit gives it, for 100 ticks.
        hit(target, "mob_attack", attacker);
        assertFalse(target.m_21023_(EnhancedMobEffects.SHOCKED.get()));
        hit(target, "player_attack", attacker);
        assertEquals(100, target.m_21124_(EnhancedMobEffects.SHOCKED.get()).m_19557_());
    }
}
