// Stand-in for Minecraft 1.20.1: single player / entity command arguments, parsed to an EntitySelector and resolved when the command runs.
package net.minecraft.commands.arguments;

import java.util.List;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<EntitySelector> {
    public static final SimpleCommandExceptionType NO_ENTITIES_FOUND =
            new SimpleCommandExceptionType(new LiteralMessage("No entity was found"));
    public static final SimpleCommandExceptionType NO_PLAYERS_FOUND =
            new SimpleCommandExceptionType(new LiteralMessage("No player was found"));
    public static final DynamicCommandExceptionType ERROR_UNKNOWN_SELECTOR =
            new DynamicCommandExceptionType(s -> new LiteralMessage("Unknown selector type '" + s + "'"));

    private final boolean playersOnly;

    private EntityArgument(boolean playersOnly) {
        this.playersOnly = playersOnly;
    }

    public static EntityArgument m_91449_() {
        return new EntityArgument(false);
    }

    public static EntityArgument m_91466_() {
        return new EntityArgument(true);
    }

    public static Entity m_91452_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        List<Entity> found = context.getArgument(name, EntitySelector.class).findEntities(context.getSource());
        if (found.isEmpty()) throw NO_ENTITIES_FOUND.create();
        // Returns the first match when several are found, where the game raises an error for more
        // than one entity.
        return found.get(0);
    }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        // Takes the first player found rather than failing when several match.
        for (Entity e : context.getArgument(name, EntitySelector.class).findEntities(context.getSource())) {
            if (e instanceof ServerPlayer player) return player;
        }
        throw NO_PLAYERS_FOUND.create();
    }

    @Override
    public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String token = reader.readUnquotedString();
        // Only @s and @p pass here; the game also accepts @a, @e and @r.
        if (token.startsWith("@") && !token.equals("@s") && !token.equals("@p")) {
            reader.setCursor(start);
            throw ERROR_UNKNOWN_SELECTOR.create(token);
        }
        return new EntitySelector(token, playersOnly);
    }
}
