// Stand-in for Mojang's DataFixerUpper K1.
package com.mojang.datafixers.kinds;

public interface K1 {
}
