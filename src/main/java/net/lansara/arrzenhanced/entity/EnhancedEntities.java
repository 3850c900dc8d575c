/*
 * Registers the mod's entity types with a Forge deferred register and supplies attribute sets for
 * the living mobs among them. Each type is built inside a supplier, so nothing is constructed
 * until the registry event runs, which needs register(bus) to have been called with the mod bus
 * first. Only after that can the RegistryObject fields be resolved with get(), as
 * registerAttributes does when the attribute creation event arrives on that same bus.
 */
package net.lansara.arrzenhanced.entity;

import net.lansara.arrzenhanced.entity.projectile.DampeningArrowEntity;
import net.lansara.arrzenhanced.entity.projectile.DiamondArrowEntity;
import net.lansara.arrzenhanced.entity.projectile.EnderPearlArrowEntity;
import net.lansara.arrzenhanced.entity.projectile.EssentiumArrowEntity;
import net.lansara.arrzenhanced.entity.projectile.ExplosiveArrowEntity;
import net.lansara.arrzenhanced.entity.projectile.HealingArrowEntity;
import net.lansara.arrzenhanced.entity.projectile.KnockbackArrowEntity;
import net.lansara.arrzenhanced.entity.projectile.TrickArrowEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The MOD bus is needed because EntityAttributeCreationEvent fires there; the annotation
 * subscribes the static registerAttributes without any manual listener call.
 */
@Mod.EventBusSubscriber(modid = "arrzenhanced", bus = Mod.EventBusSubscriber.Bus.MOD)
public class EnhancedEntities {
    /**
     * Every id below lands in the arrzenhanced namespace, so deviant_dog becomes
     * arrzenhanced:deviant_dog; the string matches the modid in the annotation above.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "arrzenhanced");

    /**
     * The constructor reference fits the (type, level) factory shape, so the builder's generic
     * type is inferred with no explicit witness; the MONSTER category groups it with hostile mobs.
     */
    public static final RegistryObject<EntityType<DeviantDogEntity>> DEVIANT_DOG =
            ENTITY_TYPES.register("deviant_dog",
                    () -> EntityType.Builder.m_20704_(DeviantDogEntity::new, MobCategory.MONSTER)
                            .m_20699_(2.0f, 1.5f)
                            .m_20702_(8)
                            .m_20719_()
                            .m_20712_("deviant_dog"));

    /**
     * BREACH is registered without an attribute entry in registerAttributes, which holds only
     * while BreachEntity is not a living entity; setShouldReceiveVelocityUpdates(false) stops its
     * velocity from being sent to clients, so they see only position updates.
     */
    public static final RegistryObject<EntityType<BreachEntity>> BREACH =
            ENTITY_TYPES.register("breach",
                    () -> EntityType.Builder.<BreachEntity>m_20704_(BreachEntity::new, MobCategory.MISC)
                            .m_20699_(3.0f, 3.0f)
                            .m_20702_(10)
                            .m_20717_(1)
                            .setShouldReceiveVelocityUpdates(false)
                            .m_20712_("breach"));

    /**
     * Unlike BREACH, PRISM_RACER gets an attribute entry in registerAttributes, and it uses the
     * CREATURE category rather than MONSTER.
     */
    public static final RegistryObject<EntityType<PrismRacerEntity>> PRISM_RACER =
            ENTITY_TYPES.register("prism_racer",
                    () -> EntityType.Builder.m_20704_(PrismRacerEntity::new, MobCategory.CREATURE)
                            .m_20699_(1.4f, 1.0f)
                            .m_20702_(10)
                            .m_20719_()
                            .m_20717_(1)
                            .m_20712_("prism_racer"));

    // Trick Arrow
    public static final RegistryObject<EntityType<TrickArrowEntity>> TRICK_ARROW =
            ENTITY_TYPES.register("trick_arrow",
                    () -> EntityType.Builder.<TrickArrowEntity>m_20704_(TrickArrowEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(4)
                            .m_20717_(20)
                            .m_20712_("trick_arrow"));

    // Explosive Arrow
    public static final RegistryObject<EntityType<ExplosiveArrowEntity>> EXPLOSIVE_ARROW =
            ENTITY_TYPES.register("explosive_arrow",
                    () -> EntityType.Builder.<ExplosiveArrowEntity>m_20704_(ExplosiveArrowEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(4)
                            .m_20717_(20)
                            .m_20712_("explosive_arrow"));

    // Healing Arrow
    public static final RegistryObject<EntityType<HealingArrowEntity>> HEALING_ARROW =
            ENTITY_TYPES.register("healing_arrow",
                    () -> EntityType.Builder.<HealingArrowEntity>m_20704_(HealingArrowEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(4)
                            .m_20717_(20)
                            .m_20712_("healing_arrow"));

    // Diamond Arrow
    public static final RegistryObject<EntityType<DiamondArrowEntity>> DIAMOND_ARROW =
            ENTITY_TYPES.register("diamond_arrow",
                    () -> EntityType.Builder.<DiamondArrowEntity>m_20704_(DiamondArrowEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(4)
                            .m_20717_(20)
                            .m_20712_("diamond_arrow"));

    // Ender Pearl Arrow
    public static final RegistryObject<EntityType<EnderPearlArrowEntity>> ENDER_PEARL_ARROW =
            ENTITY_TYPES.register("ender_pearl_arrow",
                    () -> EntityType.Builder.<EnderPearlArrowEntity>m_20704_(EnderPearlArrowEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(4)
                            .m_20717_(20)
                            .m_20712_("ender_pearl_arrow"));

    // Knockback Arrow
    public static final RegistryObject<EntityType<KnockbackArrowEntity>> KNOCKBACK_ARROW =
            ENTITY_TYPES.register("knockback_arrow",
                    () -> EntityType.Builder.<KnockbackArrowEntity>m_20704_(KnockbackArrowEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(4)
                            .m_20717_(20)
                            .m_20712_("knockback_arrow"));

    // Dampening Arrow
    public static final RegistryObject<EntityType<DampeningArrowEntity>> DAMPENING_ARROW =
            ENTITY_TYPES.register("dampening_arrow",
                    () -> EntityType.Builder.<DampeningArrowEntity>m_20704_(DampeningArrowEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(4)
                            .m_20717_(20)
                            .m_20712_("dampening_arrow"));

    // Essentium Arrow
    public static final RegistryObject<EntityType<EssentiumArrowEntity>> ESSENTIUM_ARROW =
            ENTITY_TYPES.register("essentium_arrow",
                    () -> EntityType.Builder.<EssentiumArrowEntity>m_20704_(EssentiumArrowEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(4)
                            .m_20717_(20)
                            .m_20712_("essentium_arrow"));

    // Player Ghost Body
    public static final RegistryObject<EntityType<PlayerBodyEntity>> PLAYER_BODY =
            ENTITY_TYPES.register("player_ghost_body",
                    () -> EntityType.Builder.<PlayerBodyEntity>m_20704_(PlayerBodyEntity::new, MobCategory.MISC)
                            .m_20699_(0.6f, 1.8f)
                            .m_20702_(10)
                            .m_20712_("player_body"));

    /**
     * Must be called with the mod event bus before registry events fire; until then none of the
     * RegistryObject fields in this class resolve.
     */
    public static void register(IEventBus bus) {
        ENTITY_TYPES.register(bus);
    }

    /**
     * Each type whose entity class builds attributes needs its own put here; a living entity
     * spawned without one has no attribute values to read.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Each builder comes from its entity class and is finished with m_22265_ here, so stat
        // values are changed in the entity classes, not in this file.
        event.put(DEVIANT_DOG.get(), DeviantDogEntity.createAttributes().m_22265_());
        event.put(PRISM_RACER.get(), PrismRacerEntity.createAttributes().m_22265_());
        // PLAYER_BODY also gets attributes, so PlayerBodyEntity counts as a living entity, while
        // the arrow types have no entry.
        event.put(PLAYER_BODY.get(), PlayerBodyEntity.createAttributes().m_22265_());
    }
}
