package com.evmeto;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    // No value is read yet, so the spec holds none.
    public static final ModConfigSpec SPEC = BUILDER.build();
}
