// Stand-in: NeoForge render type pair.
package net.neoforged.neoforge.client;

import net.minecraft.client.renderer.*;

public record RenderTypeGroup(RenderType block, RenderType entity) { }
