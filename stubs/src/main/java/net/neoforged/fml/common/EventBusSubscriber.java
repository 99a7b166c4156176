// Stand-in: NeoForge automatic event subscriber annotation.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.*;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
    Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};
    String modid() default "";
    Bus bus() default Bus.GAME;
    enum Bus {
        GAME, MOD
    }
}
