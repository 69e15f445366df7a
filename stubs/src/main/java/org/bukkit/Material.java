// Stand-in for the Bukkit API: the block types.
package org.bukkit;

public enum Material {
    STONE, DIRT, DIAMOND_ORE, GOLD_ORE, IRON_ORE
}
