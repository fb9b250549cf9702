// Stand-in for NeoForge FML's net.neoforged.fml.common.Mod (plain: marks the main class; value() is the mod id).
package net.neoforged.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();
}
