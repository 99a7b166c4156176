// Stand-in: DataFixerUpper type (empty).
package com.mojang.datafixers.types;

public class Type<A> { }
