// Stand-in for Minecraft's item stack.
package net.minecraft;

import java.util.Map;

public record class_1799(Map<String, class_10707> components) {
	public static final class_1799 field_8037 = new class_1799(Map.of());

	public boolean method_57826(String type) { return components.containsKey(type); }
	/**
	 * Empty only for field_8037 here; Minecraft also checks item and count.
	 */
	public boolean method_7960() { return this == field_8037; }
}
