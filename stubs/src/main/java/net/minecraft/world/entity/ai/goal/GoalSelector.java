// Stand-in for Minecraft 1.20.1: the goals of a mob by priority (kept in a list; no AI runs them).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoalSelector {
    private final List<WrappedGoal> availableGoals = new ArrayList<>();

    /** addGoal. */
    public void m_25352_(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }

    /** getAvailableGoals. */
    public List<WrappedGoal> m_148105_() { return Collections.unmodifiableList(availableGoals); }
}
