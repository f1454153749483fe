// Stand-in for Minecraft's living entity.
package net.minecraft;

public class class_1309 {
	class_1799 activeItem = class_1799.field_8037;
	int useTicks;

	public void startUsing(class_1799 stack) {
		activeItem = stack;
		useTicks = 0;
	}

	public boolean method_6115() { return !activeItem.method_7960(); }
	public class_1799 method_6030() { return activeItem; }
	public void stopUsingItem() { activeItem = class_1799.field_8037; }
	/**
	 * Counts use ticks even with no active item and keeps them after a stop, which Minecraft does
	 * not.
	 */
	public void tick() { useTicks++; }
	public boolean isBlocking() { return getBlockingItem() != null; }

	public class_1799 getBlockingItem() {
		class_10707 component = activeItem.components().get(class_9334.field_56396);
		return component != null && useTicks >= component.getBlockDelayTicks() ? activeItem : null;
	}
}
