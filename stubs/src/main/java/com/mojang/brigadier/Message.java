// Stand-in for Brigadier's com.mojang.brigadier.Message (small working replacement).
package com.mojang.brigadier;

/** A message carried by a command error. */
public interface Message {
    String getString();
}
