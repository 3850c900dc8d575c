// Stand-in for Palladium: who receives a property's value when it changes.
package net.threetag.palladium.util.property;

public enum SyncType {
    NONE,
    SELF,
    EVERYONE
}
