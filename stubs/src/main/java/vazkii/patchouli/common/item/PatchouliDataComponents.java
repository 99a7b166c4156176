// Stand-in: Patchouli data components.
package vazkii.patchouli.common.item;

import net.minecraft.core.component.*;
import net.minecraft.resources.*;

public class PatchouliDataComponents {
    public static final DataComponentType<ResourceLocation> BOOK = new DataComponentType<>();
}
