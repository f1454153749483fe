/*
 * Runs the stub host once over a fixed action script, with stdout and stderr captured into one
 * buffer; each test then matches that log for the load message and the per-action blocking
 * results.
 */
package com.ralnora;

import static org.junit.Assert.*;

import java.io.*;
import net.fabricmc.loader.Main;
import org.junit.*;

public class FixShieldTest {
	static ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@BeforeClass
	public static void start() throws Exception {
		System.setOut(new PrintStream(printed));
		System.setErr(System.out);
		Main.main("shield stop tick shield stop tick tick stop apple stop".split(" "));
	}

	@Test
	public void entrypointLogsLoaded() {
		assertTrue(printed.toString().contains("fix-shield - Fix Shield loaded."));
	}

	@Test
	public void shieldBlocksAtOnce() {
		assertTrue(printed.toString().contains("loaded.\nshield true true\n"));
	}

	@Test
	public void graceFollowsOnlyAShieldsStop() {
		// Blocking outlasts a shield's stop by exactly one tick, and an apple never blocks.
		assertTrue(printed.toString().endsWith("\nstop true true\ntick true true\nshield true true\nstop true true\ntick true true\ntick false false\nstop false false\napple false false\nstop false false\n"));
	}
}
