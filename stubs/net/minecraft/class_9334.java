// Stand-in for Minecraft's data component types.
package net.minecraft;

public class class_9334 {
	/**
	 * A plain string here, not a component type object as in Minecraft.
	 */
	public static final String field_56396 = "blocks_attacks";
}
