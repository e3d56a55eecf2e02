// Stand-in for the host (NeoForge): marks a class the loader registers on the game bus, on the sides named.
package net.neoforged.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.neoforged.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
    String modid();
    Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };
}
