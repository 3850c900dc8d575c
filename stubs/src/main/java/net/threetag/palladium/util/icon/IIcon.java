// Stand-in for Palladium: an icon shown for abilities/powers (only stored here).
package net.threetag.palladium.util.icon;

public interface IIcon {
}
