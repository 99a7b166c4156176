package com.evmeto.client;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.NativeImage;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;

/**
 * 计算食材物品纹理中的主要颜色。
 *
 * 实现方式：
 * - 通过 ResourceManager 读取物品模型的 layer0 纹理；
 * - 对纹理像素按颜色分桶量化，统计数量；
 * - 按出现次数选出最有代表性的若干颜色；
 * - 结果缓存在 {@link #CACHE} 中。
 */
public class DishColorHelper {

    /** 每种食材最多返回的颜色个数。 */
    private static final int MAX_COLORS_PER_ITEM = 6;

    /** 颜色缓存：物品ID -> 主色调数组，避免重复解析纹理 */
    private static final Map<String, int[]> CACHE = new HashMap<>();

    /**
     * Every result is cached, fallback colors included, and this class never clears the map, so an
     * ID that failed once keeps its hashed color. The map has no locking.
     */
    public static int[] getIngredientColors(String itemId) {
        return CACHE.computeIfAbsent(itemId, DishColorHelper::sampleFromTexture);
    }

    /**
     * 从物品纹理中采样得到一组颜色。
     *
     * - 统计每个量化颜色桶的出现次数，优先选取占主要画面的颜色；
     * - 出现次数相同时按桶编号排序，保证结果稳定；
     * - 返回多个颜色。
     */
    private static int[] sampleFromTexture(String itemId) {
        try {
            ResourceLocation itemRl = ResourceLocation.parse(itemId);
            // The namespace is kept and only the path is wrapped, e.g. "minecraft:apple" becomes
            // "minecraft:models/item/apple.json".
            ResourceLocation modelRl = itemRl.withPath(path -> "models/item/" + path + ".json");

            Optional<Resource> modelRes =
                    Minecraft.getInstance().getResourceManager().getResource(modelRl);
            if (modelRes.isEmpty()) return fallback(itemId);

            JsonObject model;
            try (InputStream in = modelRes.get().open()) {
                model = JsonParser.parseReader(
                        new InputStreamReader(in, StandardCharsets.UTF_8)
                ).getAsJsonObject();
            }

            if (!model.has("textures") || !model.getAsJsonObject("textures").has("layer0")) {
                return fallback(itemId);
            }

            String layer0 = model.getAsJsonObject("textures").get("layer0").getAsString();
            // layer0 is a texture reference such as "minecraft:item/apple", which maps to
            // "minecraft:textures/item/apple.png".
            ResourceLocation texRl = ResourceLocation.parse(layer0)
                    .withPath(path -> "textures/" + path + ".png");

            Optional<Resource> texRes =
                    Minecraft.getInstance().getResourceManager().getResource(texRl);
            if (texRes.isEmpty()) return fallback(itemId);

            NativeImage img;
            try (InputStream in = texRes.get().open()) {
                img = NativeImage.read(in);
            }

            // [count, sumR, sumG, sumB]
            Map<Integer, long[]> buckets = new TreeMap<>();
            try (img) {
                for (int y = 0; y < img.getHeight(); y++) {
                    for (int x = 0; x < img.getWidth(); x++) {
                        // The value is read as ABGR, with red in the low byte and blue in bits 16–23.
                        // The colors returned use the same layout.
                        int abgr = img.getPixelRGBA(x, y);
                        int a = (abgr >> 24) & 0xFF;
                        if (a < 200) continue;

                        int r = abgr & 0xFF;
                        int g = (abgr >> 8) & 0xFF;
                        int b = (abgr >> 16) & 0xFF;

                        // Near-black pixels such as outlines are skipped so they do not outweigh the
                        // real colors.
                        if (Math.max(r, Math.max(g, b)) < 40) continue;

                        // Each channel keeps only its top two bits, giving 64 buckets (keys 0–63). For
                        // example, r=200, g=100, b=30 gives 3, 1, 0 and key 52.
                        int key = ((r >> 6) << 4) | ((g >> 6) << 2) | (b >> 6);
                        long[] agg = buckets.computeIfAbsent(key, k -> new long[4]);
                        agg[0]++;
                        agg[1] += r;
                        agg[2] += g;
                        agg[3] += b;
                    }
                }
            }

            if (buckets.isEmpty()) return fallback(itemId);

            // 按出现次数降序，次数相同时按桶编号升序；每个桶取平均色。
            return buckets.entrySet().stream()
                    .sorted((left, right) -> {
                        int countCompare = Long.compare(right.getValue()[0], left.getValue()[0]);
                        if (countCompare != 0) return countCompare;
                        return Integer.compare(left.getKey(), right.getKey());
                    })
                    .limit(MAX_COLORS_PER_ITEM)
                    .mapToInt(entry -> {
                        long[] v = entry.getValue();
                        // Every stored bucket has a count of at least one, so this never divides
                        // by zero.
                        int red = (int) (v[1] / v[0]);
                        int green = (int) (v[2] / v[0]);
                        int blue = (int) (v[3] / v[0]);
                        return 0xFF000000 | (blue << 16) | (green << 8) | red;
                    })
                    .toArray();

        } catch (Exception e) {
            return fallback(itemId);
        }
    }

    /**
     * 无法读取纹理时的兜底方案。
     * - 使用物品 ID 的哈希生成稳定颜色；
     * - 做简单提亮并限制各通道上限。
     */
    private static int[] fallback(String itemId) {
        int hash = itemId.hashCode();
        // OR with 0x40 lifts each channel to at least 64, and the cap below keeps it at most 220.
        // For example, byte 0x10 gives 80 and 0xFF gives 220.
        int r = (hash >> 16 & 0xFF) | 0x40;
        int g = (hash >> 8 & 0xFF) | 0x40;
        int b = (hash & 0xFF) | 0x40;
        r = Math.min(r, 220);
        g = Math.min(g, 220);
        b = Math.min(b, 220);
        return new int[]{ 0xFF000000 | (b << 16) | (g << 8) | r };
    }
}
