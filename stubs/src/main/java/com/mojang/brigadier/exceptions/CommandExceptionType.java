// Stand-in for Brigadier: marker for the kinds of command exception.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
