/*
 * Drives the EXPGiver plugin through the Player stub's main, with commands as stdin lines and
 * permissions as arguments, then regex-matches the captured output followed by the saved
 * config.yml text.
 */
package com.welnorel.expgiver;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.entity.Player;
import org.junit.Test;

public class EXPGiverTest {
	File config = new File("plugins/EXPGiver/config.yml");

	void run(String input, String permission, String pattern) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Both streams are set before main runs because its Scanner wraps System.in when it is
		// created; neither stream is restored afterwards.
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(out));
		Player.main(new String[] { permission });
		// (?s) lets dots cross newlines, and matches needs the whole text to fit the pattern;
		// reading throws if no config file exists after the run.
		assertTrue((out + new String(Files.readAllBytes(config.toPath()))).matches("(?s)" + pattern));
	}

	@Test
	public void givesLevelsAndInfo() throws Exception {
		config.delete();
		run("xp\nxp 7\nxp abc\nxp -20\nEXPGiver", "op",
				"..*5 EXP.*level 12][^\\[]*abc ..was not.*level 0].*1.6\nSupport: http://www.xpforum.example/Forum\n.*");
		run("EXPGiver\nxp", "expgiver.give", "..You do not .*5 EXP.*");
		run("xp\nEXPGiver", "expgiver.info", "..You do not .*1.6.*");
		StringBuilder console = new StringBuilder();
		for (String label : "xp EXPGiver".split(" "))
			new EXPGiver().onCommand(console::append, null, label, new String[0]);
		assertTrue(console.toString().matches("(?s)..You do not.*1.6.*"));
	}

	@Test
	public void keepsConfigValues() throws Exception {
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "EnableCustom: false".getBytes());
		run("xp\nxp 7", "op", ".*5 EXP.*disabled via config.\nEnableCustom: false\nGiveEXPLevels: 5\n");
	}
}
