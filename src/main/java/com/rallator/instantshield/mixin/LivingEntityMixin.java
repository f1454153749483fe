/*
 * Keeps class_1309 reporting a block for a short window after item use stops. stopUsingItem arms
 * three per-entity fields, the tick hook advances and then clears them, and getBlockingItem and
 * isBlocking read them to replace the original result while the window is open.
 */
package com.rallator.instantshield.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
    @Unique
    private int rallator$shieldGraceTicks;
    /**
     * Stack reported as blocking during the window; it is reset to class_1799.field_8037 when the
     * window closes.
     */
    @Unique
    private class_1799 rallator$graceShieldStack = class_1799.field_8037;
    @Unique
    private boolean rallator$scheduleGraceDecrement;

    // When a blocking item stops being used, keep the stack so blocking lasts a short grace period.
    @Inject(method = "stopUsingItem", at = @At("HEAD"))
    private void rallator$onStopUsingItem(CallbackInfo callbackInfo) {
        final class_1309 self = (class_1309)(Object)this;

        // Running at HEAD means this sees the use state before the original method ends it; with
        // method_6115 false, nothing is armed.
        if (!self.method_6115()) {
            return;
        }

        final class_1799 active = self.method_6030();

        // Only stacks carrying class_9334.field_56396 open a window; a second stop during a window
        // re-arms it and restarts the two-tick count.
        if (active.method_57826(class_9334.field_56396)) {
            this.rallator$shieldGraceTicks = 1;
            this.rallator$graceShieldStack = active;
            this.rallator$scheduleGraceDecrement = false;
        }
    }

    // The grace period ends at the end of the second tick after it started.
    @Inject(method = "tick", at = @At("TAIL"))
    private void rallator$tickShieldGrace(CallbackInfo callbackInfo) {
        if (this.rallator$shieldGraceTicks <= 0) {
            return;
        }

        // The first tick's tail sets this flag below; the second tick's tail reaches here and
        // closes the window.
        if (this.rallator$scheduleGraceDecrement) {
            this.rallator$shieldGraceTicks = 0;
            this.rallator$graceShieldStack = class_1799.field_8037;
            this.rallator$scheduleGraceDecrement = false;
            return;
        }

        this.rallator$scheduleGraceDecrement = true;
    }

    @Inject(method = "getBlockingItem", at = @At("HEAD"), cancellable = true)
    private void rallator$graceItemBlocking(CallbackInfoReturnable<class_1799> callbackInfoReturnable) {
        if (this.rallator$shieldGraceTicks > 0 && !this.rallator$graceShieldStack.method_7960()) {
            callbackInfoReturnable.setReturnValue(this.rallator$graceShieldStack);
        }
    }

    @Inject(method = "isBlocking", at = @At("HEAD"), cancellable = true)
    private void rallator$graceIsBlocking(CallbackInfoReturnable<Boolean> callbackInfoReturnable) {
        // Only ever forces true; while the window is closed, the original isBlocking runs
        // unchanged.
        if (this.rallator$shieldGraceTicks > 0 && !this.rallator$graceShieldStack.method_7960()) callbackInfoReturnable.setReturnValue(true);
    }
}
