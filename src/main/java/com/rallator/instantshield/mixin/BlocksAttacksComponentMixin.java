/*
 * Forces class_10707's getBlockDelayTicks to return 0 on every call: the Mixin injection runs at
 * the method's head and, being cancellable, setting the return value skips the original body
 * entirely.
 */
package com.rallator.instantshield.mixin;

import net.minecraft.class_10707;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_10707.class)
public abstract class BlocksAttacksComponentMixin {
	// Blocking takes effect immediately instead of after the usual delay.
	@Inject(method = "getBlockDelayTicks", at = @At("HEAD"), cancellable = true)
	private void rallator$noBlockDelay(CallbackInfoReturnable<Integer> cir) {
		cir.setReturnValue(0);
	}
}
