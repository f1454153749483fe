package com.ralnora;

import static org.junit.Assert.*;

import java.io.*;
import net.fabricmc.loader.Main;
import org.junit.*;

public class FixShieldTest {
	static String printed;

	@BeforeClass
	public static void start() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		System.setErr(System.out);
		Main.main("shield", "stop", "tick", "shield", "stop", "tick", "tick", "stop", "apple", "stop");
		printed = out.toString();
	}

	@Test
	public void entrypointLogsLoaded() {
		assertTrue(printed.contains("INFO fix-shield - Fix Shield loaded.\n"));
	}

	@Test
	public void shieldBlocksAtOnce() {
		assertTrue(printed.contains("loaded.\nshield true true\n"));
	}

	@Test
	public void graceFollowsOnlyAShieldsStop() {
		assertTrue(printed.endsWith("\nstop true true\ntick true true\nshield true true\nstop true true\ntick true true\ntick false false\nstop false false\napple false false\nstop false false\n"));
	}
}
