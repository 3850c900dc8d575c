// Stand-in for Minecraft 1.20.1: the goals of a mob by priority (kept in a list; no AI runs them).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

public class GoalSelector {
    private final List<WrappedGoal> availableGoals = new ArrayList<>();

    /** addGoal. */
    public void m_25352_(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
    }

    /** removeGoal. */
    public void m_25363_(Goal goal) {
        availableGoals.removeIf(w -> w.m_26015_() == goal);
    }

    /** removeAllGoals(filter). */
    public void m_262460_(Predicate<Goal> filter) {
        availableGoals.removeIf(w -> filter.test(w.m_26015_()));
    }

    /** getAvailableGoals. */
    public List<WrappedGoal> m_148105_() {
        return Collections.unmodifiableList(availableGoals);
    }
}
