// Stand-in for Better Combat: the combo counter a player carries (no player implements it here).
package net.bettercombat.logic;

public interface PlayerAttackProperties {
    int getComboCount();
}
