package com.evmeto.item;

import com.mojang.serialization.Codec;

/**
 * Data of the cowpea_spin attachment. It holds nothing yet.
 */
public record CowpeaSpinData() {
    public static final CowpeaSpinData EMPTY = new CowpeaSpinData();
    public static final Codec<CowpeaSpinData> CODEC = Codec.unit(EMPTY);
}
