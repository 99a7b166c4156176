// Stand-in: block face.
package net.minecraft.core;

public enum Direction {
    UP
}
