// Stand-in for Brigadier: a message text carried by command exceptions.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
