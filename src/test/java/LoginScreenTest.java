/*
 * Tests the login window against users stored in the idr users table. Before each test, a user
 * with a known password is inserted and the window is opened. Inputs are then set through its
 * private fields and Login is pressed. The tests check which dialogs appeared and whether the main
 * window opened. After each test, windows are disposed and the user row is deleted.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LoginScreenTest {

	private String username;
	private JFrame login;

	@Before
	public void openLoginWindow() throws Exception {
		username = GuiDriver.unique("user");
		GuiDriver.update("INSERT INTO users (username, password) VALUES (?, 'pass123')", username);
		LoginScreen.main(new String[0]);
		login = GuiDriver.window("IDR v1.01");
	}

	@After
	public void cleanUp() throws Exception {
		GuiDriver.reset();
		GuiDriver.update("DELETE FROM users WHERE username = ?", username);
	}

	/**
	 * Reaches the window's private textField and passwordField by reflection, so renaming them in
	 * LoginScreen breaks these tests.
	 */
	private void logIn(String user, String password) {
		GuiDriver.onEdt(() -> {
			((JTextField) GuiDriver.field(login, "textField")).setText(user);
			((JPasswordField) GuiDriver.field(login, "passwordField")).setText(password);
		});
		GuiDriver.click(GuiDriver.button(login, "Login"));
	}

	@Test
	public void loginWithStoredAccountOpensMainWindow() {
		logIn(username, "pass123");
		assertEquals(Arrays.asList("Success login!"), GuiDriver.dialogs);
		assertNotNull(GuiDriver.window(GuiDriver.MAIN_TITLE));
		// A successful login hides the login window as well as opening the main one.
		assertFalse(login.isShowing());
	}

	@Test
	public void wrongPasswordShowsInvalidLabel() {
		logIn(username, "wrong");
		assertTrue(((JLabel) GuiDriver.field(login, "lblInvalidUsernameOr")).isVisible());
		// A wrong password gives no dialog, only the label, and showing returns null at once
		// instead of waiting for the main window.
		assertEquals(Collections.emptyList(), GuiDriver.dialogs);
		assertNull(GuiDriver.showing(GuiDriver.MAIN_TITLE));
	}

	@Test
	public void emptyFieldShowsError45() {
		// Leaving only the password empty is enough to trigger the empty-input dialog and label.
		logIn(username, "");
		assertEquals(Arrays.asList("(Error 45)"), GuiDriver.dialogs);
		assertTrue(GuiDriver.label(login, "*Empty inputs.All fields are required!").isVisible());
		assertFalse(((JLabel) GuiDriver.field(login, "lblInvalidUsernameOr")).isVisible());
	}

	@Test
	public void helpAboutOpensAboutWindow() {
		// Assumes the second menu holds a JButton as its first item; the cast fails if the menu
		// bar layout changes.
		JButton about = (JButton) login.getJMenuBar().getMenu(1).getMenuComponent(0);
		GuiDriver.click(about);
		JFrame aboutWindow = GuiDriver.window("About IDR");
		assertTrue(GuiDriver.label(aboutWindow.getContentPane(), "ADK Team").isShowing());
	}
}
