// Stand-in for Palladium: a condition evaluated against a DataContext (unlocking/enabling abilities).
package net.threetag.palladium.condition;

import net.threetag.palladium.util.context.DataContext;

public abstract class Condition {

    public abstract boolean active(DataContext context);

    public ConditionSerializer getSerializer() {
        return null;
    }
}
