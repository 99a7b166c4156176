// Stand-in: NeoForge automatic event subscriber annotation.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.*;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
    /**
     * This and modid have no defaults here, unlike NeoForge's.
     */
    Dist[] value();
    String modid();
    Bus bus() default Bus.GAME;
    enum Bus {
        GAME, MOD
    }
}
