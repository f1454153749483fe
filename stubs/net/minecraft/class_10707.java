// Stand-in for Minecraft's blocks-attacks component.
package net.minecraft;

public class class_10707 {
	/**
	 * Always 5 here; Minecraft derives it from each component's configured delay.
	 */
	public int getBlockDelayTicks() { return 5; }
}
