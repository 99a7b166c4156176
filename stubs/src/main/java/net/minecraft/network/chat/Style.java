// Stand-in: text style (colour only).
package net.minecraft.network.chat;

public record Style(TextColor getColor) { }
