/*
 * Drives the delete window against the idr inventory table through GuiDriver. Each test inserts
 * rows whose product starts with a per-test tag, then types IDs, presses Search ID and Delete, and
 * reads the table afterward. The dialog titles that the driver's background thread answers are
 * compared in order, which shows which confirmations and messages the window raised. The After
 * step disposes every window and removes all tagged rows.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

public class DeleteRecordTest {

	private static final String TITLE = "IDR | DELETE a record";
	/**
	 * The nanoTime suffix keeps each test's rows apart, and cleanUp's LIKE tag% also removes names
	 * built on it, such as tag + "other".
	 */
	private final String tag = GuiDriver.unique("Item");

	@After
	public void cleanUp() throws Exception {
		GuiDriver.reset();
		GuiDriver.update("DELETE FROM inventory WHERE product LIKE ?", tag + "%");
	}

	@Test
	public void deleteFromMainWindowRemovesRow() throws Exception {
		String id = GuiDriver.insertProduct(tag);
		JFrame delete = GuiDriver.openFromMainWindow("[DELETE RECORD]", TITLE);
		// Counted after the window is open, so assertNoneLeft only flags connections left by the
		// search and the delete.
		int connections = GuiDriver.connections();

		List<JTextField> product = GuiDriver.searchId(delete, id);
		// These are the values GuiDriver.insertProduct writes.
		assertEquals(Arrays.asList(tag, "test item", "SN-1", "12.50", "7", "3"), GuiDriver.texts(product));

		GuiDriver.click(GuiDriver.button(delete.getContentPane(), "Delete"));
		assertEquals(Arrays.asList("DELETE?", "Process Completed!"), GuiDriver.dialogs);
		GuiDriver.assertNoneLeft(connections);
		assertNull(GuiDriver.row("SELECT id FROM inventory WHERE id = ?", id));
	}

	@Test
	public void unknownIdClearsFieldsAndDeletesNothing() throws Exception {
		String id = GuiDriver.insertProduct(tag);
		DeleteRecord.main(new String[0]);
		JFrame delete = GuiDriver.window(TITLE);
		GuiDriver.searchId(delete, id);
		// An id 1000 above one just inserted is taken as absent. Searching the real id first shows
		// that a miss clears filled fields.
		List<JTextField> product = GuiDriver.searchId(delete, String.valueOf(Integer.parseInt(id) + 1000));
		JLabel notExist = GuiDriver.label(delete.getContentPane(), "*ID product do not exist!");
		assertTrue(notExist.isVisible());
		assertEquals(Collections.nCopies(6, ""), GuiDriver.texts(product));

		GuiDriver.click(GuiDriver.button(delete.getContentPane(), "Delete"));
		// The confirmation is still accepted, but with no record loaded no completion message
		// follows and the row survives.
		assertEquals(Arrays.asList("DELETE?"), GuiDriver.dialogs);
		assertNotNull(GuiDriver.row("SELECT id FROM inventory WHERE id = ?", id));

		GuiDriver.searchId(delete, id);
		assertEquals(tag, product.get(0).getText());
		assertFalse(notExist.isVisible());
	}

	@Test
	public void deleteRemovesTheRecordShownNotAnIdTypedSince() throws Exception {
		String shown = GuiDriver.insertProduct(tag);
		String other = GuiDriver.insertProduct(tag + "other");
		DeleteRecord.main(new String[0]);
		JFrame delete = GuiDriver.window(TITLE);
		GuiDriver.searchId(delete, shown);
		// Index 6 is the ID box that searchId types into. Changing it after the search checks that
		// Delete acts on the loaded record.
		GuiDriver.onEdt(() -> GuiDriver.fields(delete).get(6).setText(other));
		GuiDriver.click(GuiDriver.button(delete.getContentPane(), "Delete"));
		assertNull(GuiDriver.row("SELECT id FROM inventory WHERE id = ?", shown));
		assertNotNull(GuiDriver.row("SELECT id FROM inventory WHERE id = ?", other));
	}

	@Test
	public void emptyIdGivesError852OnSearchAndDelete() {
		DeleteRecord.main(new String[0]);
		JFrame delete = GuiDriver.window(TITLE);
		GuiDriver.searchId(delete, "");
		GuiDriver.click(GuiDriver.button(delete.getContentPane(), "Delete"));
		// An empty ID raises the same dialog title from both Search ID and Delete.
		assertEquals(Arrays.asList("(Error 852)", "(Error 852)"), GuiDriver.dialogs);
	}
}
