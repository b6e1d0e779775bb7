import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Drives IDR's windows as a user would: finds them by title, presses their
 * buttons, answers their modal dialogs (recording each title), and reaches the
 * idr database as root to make and check the tests' own rows.
 */
class GuiDriver {

	static final String MAIN_TITLE = "IDR Database | Inventory management v1.01";

	/** Titles of the dialogs answered so far, in order. */
	static final List<String> dialogs = Collections.synchronizedList(new ArrayList<String>());
	/** The button pressed in a confirmation: "Yes" or "Cancel". Messages are closed with "OK". */
	static volatile String answer = "Yes";

	static {
		// Each dialog is modal and blocks the click that opened it, so a separate thread must
		// close it. Daemon, so the JVM can still exit.
		Thread answering = new Thread(GuiDriver::answerDialogs);
		answering.setDaemon(true);
		answering.start();
	}

	private static void answerDialogs() {
		// Weak keys let disposed dialogs be collected. The set makes each dialog be recorded and
		// pressed once, though it stays showing until the posted click runs.
		Set<Window> handled = Collections.newSetFromMap(new WeakHashMap<Window, Boolean>());
		while (true) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing() && handled.add(window)) {
					dialogs.add(((JDialog) window).getTitle());
					// Confirmations get the chosen answer; a dialog without that button gets OK.
					JButton choice = button(window, answer);
					JButton press = choice != null ? choice : button(window, "OK");
					// The click is posted to the event thread, which the modal dialog keeps
					// pumping.
					SwingUtilities.invokeLater(press::doClick);
				}
			}
			pause(50);
		}
	}

	static void reset() {
		onEdt(() -> {
			// Every JFrame is disposed, and answer goes back to "Yes", so one test's windows or
			// Cancel do not reach the next.
			for (Frame frame : Frame.getFrames())
				if (frame instanceof JFrame)
					frame.dispose();
		});
		dialogs.clear();
		answer = "Yes";
	}

	static JFrame window(String title) {
		// Waits up to about 10 seconds (100 × 100 ms) for the window to show.
		for (int i = 0; i < 100; i++) {
			JFrame frame = showing(title);
			if (frame != null)
				return frame;
			pause(100);
		}
		throw new AssertionError("no window titled " + title);
	}

	/** Starts the main window on its own and opens, from its menu bar, the window a button leads to. */
	static JFrame openFromMainWindow(String buttonText, String title) {
		RegistrationForm.main(new String[0]);
		click(button(window(MAIN_TITLE), buttonText));
		return window(title);
	}

	static JFrame showing(String title) {
		for (Frame frame : Frame.getFrames())
			if (frame instanceof JFrame && frame.isShowing() && title.equals(frame.getTitle()))
				return (JFrame) frame;
		return null;
	}

	static <T extends Component> List<T> all(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// Depth first, a parent before its children, so the list follows the order components were
		// added. The field indexes used by the tests rely on this.
		for (Component child : container.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				found.addAll(all((Container) child, type));
		}
		return found;
	}

	static JButton button(Container container, String text) {
		for (JButton button : all(container, JButton.class))
			if (text.equals(button.getText()))
				return button;
		return null;
	}

	static JLabel label(Container container, String text) {
		for (JLabel label : all(container, JLabel.class))
			if (text.equals(label.getText()))
				return label;
		throw new AssertionError("no label " + text);
	}

	/** The editable text fields of a window, in the order they were added. */
	static List<JTextField> fields(JFrame frame) {
		List<JTextField> editable = new ArrayList<JTextField>();
		for (JTextField field : all(frame.getContentPane(), JTextField.class))
			if (field.isEditable())
				editable.add(field);
		return editable;
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			// Reads private fields by name. An unknown name becomes an AssertionError.
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Types the ID and presses Search ID; returns the six product fields. */
	static List<JTextField> searchId(JFrame window, String id) {
		List<JTextField> fields = fields(window);
		onEdt(() -> fields.get(6).setText(id));
		mouseClick(button(window.getContentPane(), "Search ID"));
		// A view of the same list: the six fields before the ID box.
		return fields.subList(0, 6);
	}

	static List<String> texts(List<JTextField> fields) {
		List<String> texts = new ArrayList<String>();
		for (JTextField field : fields)
			texts.add(field.getText());
		return texts;
	}

	static void click(JButton button) {
		onEdt(button::doClick);
	}

	/** The Search ID buttons listen for mouse clicks, not actions. */
	static void mouseClick(Component component) {
		// A single button-1 click at (5, 5) inside the component.
		onEdt(() -> component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
	}

	/** The product search box reacts to key releases. */
	static void keyRelease(Component component) {
		onEdt(() -> component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_RELEASED,
				System.currentTimeMillis(), 0, KeyEvent.VK_A, 'a')));
	}

	static void onEdt(Runnable action) {
		try {
			// Blocks until the action has run. If it opens a dialog, it returns only after the
			// answering thread closes it.
			SwingUtilities.invokeAndWait(action);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Restores the interrupt flag rather than dropping it.
			Thread.currentThread().interrupt();
		}
	}

	static String unique(String prefix) {
		// The nanoTime suffix keeps names distinct across tests in one run.
		return prefix + System.nanoTime();
	}

	static Connection db() throws SQLException {
		return DriverManager.getConnection("jdbc:mysql://localhost:3306/idr", "root", "");
	}

	private static PreparedStatement prepare(Connection connection, String sql, Object... values) throws SQLException {
		PreparedStatement statement = connection.prepareStatement(sql);
		for (int i = 0; i < values.length; i++)
			statement.setObject(i + 1, values[i]);
		return statement;
	}

	static void update(String sql, Object... values) throws SQLException {
		// Both are closed at once. The check's own single connection appears in every count, so it
		// cancels out in assertNoneLeft.
		try (Connection connection = db(); PreparedStatement statement = prepare(connection, sql, values)) {
			statement.executeUpdate();
		}
	}

	/** The first row the query returns, each column as a string; null if none. */
	static List<String> row(String sql, Object... values) throws SQLException {
		try (Connection connection = db(); PreparedStatement statement = prepare(connection, sql, values)) {
			ResultSet result = statement.executeQuery();
			if (!result.next())
				return null;
			List<String> row = new ArrayList<String>();
			for (int column = 1; column <= result.getMetaData().getColumnCount(); column++)
				row.add(result.getString(column));
			return row;
		}
	}

	/** Client connections the server holds now. */
	static int connections() throws SQLException {
		// The status row is (Variable_name, Value); index 1 is the count.
		return Integer.parseInt(row("SHOW STATUS LIKE 'Threads_connected'").get(1));
	}

	/** Fails if the server still holds more connections than before, once closed ones have had time to go. */
	static void assertNoneLeft(int before) throws SQLException {
		// Waits up to 2 seconds (40 × 50 ms) for closed connections to drop.
		for (int i = 0; i < 40 && connections() > before; i++)
			pause(50);
		if (connections() > before)
			throw new AssertionError("connections left open");
	}

	/** Adds an inventory row for a test and returns its id. */
	static String insertProduct(String product) throws SQLException {
		update("INSERT INTO inventory (product, description, serial_number, total_price, stock, total_packages)"
				+ " VALUES (?, 'test item', 'SN-1', '12.50', 7, 3)", product);
		// The id is looked up by name, so names must be unique, which the tag prefix gives.
		return row("SELECT id FROM inventory WHERE product = ?", product).get(0);
	}
}
