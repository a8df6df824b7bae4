/*
 * Runs the plugin in target/classes on the stub server, feeds it commands through standard input
 * and compares everything printed. Each run deletes the data-folder config first and defines
 * player a with send, receive and reload rights, b with receive only and c with none.
 */
package fr.Calsalio.StaffOnly;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	static final Path CONFIG = Path.of("plugins/StaffOnly/config.yml");
	static final String P = "§4[§cStaff§4] §c", DENIED = P + "You don't have the permission to do this.\n";

	static InputStream in(String lines) {
		return new ByteArrayInputStream(lines.getBytes(UTF_8));
	}

	// Starts the server with no config.yml and returns what it prints.
	static String run(InputStream input) throws Exception {
		Files.deleteIfExists(CONFIG);
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(input);
		System.setOut(new PrintStream(printed, true, UTF_8));
		// Returns only after input ends and the plugin has been disabled, so all output is
		// captured by then.
		Server.main(new String[] {"target/classes", "a=staffonly.send,staffonly.receive,staffonly.reload", "b=staffonly.receive", "c="});
		return printed.toString(UTF_8);
	}

	@Test
	public void startWritesTheBundledConfig() throws Exception {
		assertEquals("Enabled\nDisabled\n", run(in("")));
		assertEquals(Files.readString(Path.of("target/classes/config.yml")), Files.readString(CONFIG));
	}

	static void assertChat(String command) throws Exception {
		String line = P + "a§4 > §c§eHi all \n", usage = "[a] " + P + "Usage: §4/" + command + " §c<§4Message§c>\n";
		// In order: a's chat reaches a and b but not c, c is denied, a bare label and a label
		// repeated as first word both give usage, and the console is refused.
		assertEquals("Enabled\n[a] " + line + "[b] " + line + "[c] " + DENIED + usage + usage + "§cOnly players can do this.\nDisabled\n",
				run(in("a /@ &eHi all\nc /@ hi\na /@\na /@ @ hi\nconsole /@ hi\n".replace("@", command))));
	}

	@Test
	public void staffReachesReceiversOnly() throws Exception {
		assertChat("staff");
	}

	@Test
	public void xReachesReceiversOnly() throws Exception {
		assertChat("x");
	}

	@Test
	public void staffonlyReloadsTheEditedConfig() throws Exception {
		InputStream first = new ByteArrayInputStream("b /staffonly\n".getBytes()) {
			public void close() throws IOException {
				// SequenceInputStream closes this stream once it runs dry, so the config changes
				// after b's first denial and before a reloads.
				Files.writeString(CONFIG, "PermMessage: \"&cIt''s\"\n");
			}
		};
		// Expects the edited PermMessage with & turned into § and the doubled apostrophe shown
		// once.
		assertEquals("Enabled\n[b] " + DENIED + "Disabled\nEnabled\n[a] " + P + "Reload complete.\n[b] " + P + "It's\nDisabled\n",
				run(new SequenceInputStream(first, in("a /staffonly\nb /staffonly\n"))));
	}
}
