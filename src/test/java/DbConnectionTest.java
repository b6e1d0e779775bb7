/*
 * Checks that DbConnection.main prints a line for a user row inserted here. It captures standard
 * output and expects the register time the database itself stored for that row.
 */
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DbConnectionTest {

	@Test
	public void mainPrintsEachUserWithRegisterTime() throws Exception {
		String username = GuiDriver.unique("user");
		GuiDriver.update("INSERT INTO users (username, password) VALUES (?, 'pass123')", username);
		// The expected time is read back from the database rather than computed, so it matches
		// whatever format getString gives the time column.
		String time = GuiDriver.row("SELECT time FROM users WHERE username = ?", username).get(0);
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setOut(new PrintStream(printed, true));
			DbConnection.main(new String[0]);
		} finally {
			// Both steps sit in finally so the console is restored and the test user removed even
			// when main throws.
			System.setOut(console);
			GuiDriver.update("DELETE FROM users WHERE username = ?", username);
		}
		assertTrue(printed.toString().contains("user: " + username + " -> register time: " + time));
	}
}
