/*
 * Fabric entry point that only logs one line at startup, using MOD_ID as the logger name.
 */
package com.ralnora;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RalnoRaMod implements ModInitializer {
	public static final String MOD_ID = "fix-shield";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Fix Shield loaded.");
	}
}
