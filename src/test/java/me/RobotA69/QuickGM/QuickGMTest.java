/*
 * Drives the QuickGM plugin through the stub server's text commands and matches everything it
 * prints against regular expressions. Each test deletes the config file first, so enabling the
 * plugin writes a fresh default one. Standard output and root-logger messages land in one buffer,
 * which expect clears before running its lines.
 */
package me.RobotA69.QuickGM;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.*;
import org.junit.*;

public class QuickGMTest {
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Path config = Path.of("plugins/QuickGM/config.yml");
	Server server = new Server();

	@Before
	public void enable() throws Exception {
		System.setOut(new PrintStream(out));
		// The filter copies each log message, without a newline, into the captured stream and
		// returns true unless that stream reports an error, so the record is still published as
		// well.
		java.util.logging.Logger.getLogger("").getHandlers()[0].setFilter(record -> !System.out.append(record.getMessage()).checkError());
		Files.deleteIfExists(config);
		server.load(getClass().getClassLoader());
	}

	void expect(String printed, String... lines) throws Exception {
		out.reset();
		for (String line : lines)
			server.line(line);
		// (?s) lets .* span newlines, and matches requires the pattern to cover the whole output.
		assertTrue(out.toString().matches("(?s)" + printed));
	}

	@Test
	public void configKeepsAnEditedId() throws Exception {
		assertTrue(Files.readString(config).matches("# Change .*\nRIGHT_CLICK_GM_BLOCK: 4\n"));
		Files.writeString(config, "RIGHT_CLICK_GM_BLOCK: 1");
		// A new server enables the plugin again, so it reads the edited file.
		server = new Server();
		server.load(getClass().getClassLoader());
		expect("Alex: CREATIVE\n", "op Alex", "sneak Alex", "click Alex 4", "click Alex 1");
		expect(".*disabled.", "stop");
	}

	@Test
	public void helpNeedsItsPermission() throws Exception {
		expect(".*/M .*\\[Steve] /QGM\n", "qgm", "as Steve QGM");
	}

	@Test
	public void gTogglesOwnMode() throws Exception {
		expect("\\[Steve] /g\nSteve: CREATIVE\n.*\nSteve: SURVIVAL\n.*in-game.\n", "as Steve g", "perm Steve QuickGM.G", "as Steve g", "as Steve g", "g");
	}

	@Test
	public void mTogglesAnOnlinePlayer() throws Exception {
		expect("Steve: CREATIVE\n.*by CONSOLE !\nSteve: SURVIVAL\n.*by CONSOLE !\n", "op Steve", "m steve", "m Steve");
		server.getPlayer("Steve").setGameMode(GameMode.ADVENTURE);
		expect(".4Not enough.*Too many.*Nobody.*/m \\[player]\n", "m Steve", "m", "m a b", "m Nobody", "as Alex m");
	}

	@Test
	public void sneakClickTogglesWithPermissionOrOp() throws Exception {
		// Clicks toggle only while the player sneaks and has QuickGM.sneak or is op, so the first
		// two clicks print nothing.
		expect("Steve: CREATIVE\nSteve: SURVIVAL\nAlex: CREATIVE\n", "perm Steve QuickGM.sneak", "click Steve 4", "sneak Alex", "click Alex 4", "sneak Steve", "click Steve 4", "click Steve 4", "op Alex", "click Alex 4");
	}
}
