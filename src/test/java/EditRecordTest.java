/*
 * Drives the edit window against the idr inventory table through GuiDriver. Each test inserts
 * tagged rows, loads one with Search ID, changes product fields on the Swing thread, and presses
 * Update. Dialog titles answered by the driver's background thread are checked in order. The
 * stored row is then read back to see what changed. After each test, all windows are disposed, the
 * dialog log and answer are reset, and all tagged rows are deleted.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

public class EditRecordTest {

	private static final String TITLE = "IDR | EDIT a record";
	private final String tag = GuiDriver.unique("Item");

	@After
	public void cleanUp() throws Exception {
		GuiDriver.reset();
		GuiDriver.update("DELETE FROM inventory WHERE product LIKE ?", tag + "%");
	}

	@Test
	public void editFromMainWindowUpdatesRow() throws Exception {
		String id = GuiDriver.insertProduct(tag);
		JFrame edit = GuiDriver.openFromMainWindow("[EDIT RECORD]", TITLE);
		// Taken once the window is open, so only connections opened by search and update count
		// against assertNoneLeft.
		int connections = GuiDriver.connections();

		List<JTextField> product = GuiDriver.searchId(edit, id);
		assertEquals(Arrays.asList(tag, "test item", "SN-1", "12.50", "7", "3"), GuiDriver.texts(product));

		// Field edits run on the event dispatch thread, where the window's own listeners also run.
		GuiDriver.onEdt(() -> {
			product.get(0).setText(tag + "new");
			product.get(3).setText("20.00");
			product.get(4).setText("9");
		});
		GuiDriver.click(GuiDriver.button(edit.getContentPane(), "Update"));
		assertEquals(Arrays.asList("UPDATE values?", "Process Completed!"), GuiDriver.dialogs);
		GuiDriver.assertNoneLeft(connections);
		// Only the product, price and stock columns change; description, serial number and
		// packages keep their inserted values.
		assertEquals(Arrays.asList(tag + "new", "test item", "SN-1", "20.00", "9", "3"),
				GuiDriver.row("SELECT product, description, serial_number, total_price, stock, total_packages"
						+ " FROM inventory WHERE id = ?", id));
	}

	@Test
	public void unknownIdClearsFieldsAndUpdatesNothing() throws Exception {
		String id = GuiDriver.insertProduct(tag);
		// An id 1000 past a fresh insert stands for a missing record.
		String unknown = String.valueOf(Integer.parseInt(id) + 1000);
		EditRecord.main(new String[0]);
		JFrame edit = GuiDriver.window(TITLE);
		GuiDriver.searchId(edit, id);
		List<JTextField> product = GuiDriver.searchId(edit, unknown);
		assertTrue(GuiDriver.label(edit.getContentPane(), "*ID product do not exist!").isVisible());
		assertEquals(Collections.nCopies(6, ""), GuiDriver.texts(product));
		// A missing id shows the label and clears the six fields but raises no dialog.
		assertEquals(Collections.emptyList(), GuiDriver.dialogs);

		GuiDriver.onEdt(() -> product.get(0).setText(tag + "new"));
		GuiDriver.click(GuiDriver.button(edit.getContentPane(), "Update"));
		assertEquals(Arrays.asList("UPDATE values?"), GuiDriver.dialogs);
		// After a refused update the typed text stays in the field while the stored product keeps
		// its old value.
		assertEquals(tag + "new", product.get(0).getText());
		assertEquals(tag, GuiDriver.row("SELECT product FROM inventory WHERE id = ?", id).get(0));
	}

	@Test
	public void updateChangesTheRecordShownNotAnIdTypedSince() throws Exception {
		String shown = GuiDriver.insertProduct(tag);
		String other = GuiDriver.insertProduct(tag + "other");
		EditRecord.main(new String[0]);
		JFrame edit = GuiDriver.window(TITLE);
		List<JTextField> product = GuiDriver.searchId(edit, shown);
		GuiDriver.onEdt(() -> {
			// Retyping the ID box (index 6) after the search must not redirect the update away
			// from the record already shown.
			GuiDriver.fields(edit).get(6).setText(other);
			product.get(0).setText(tag + "new");
		});
		GuiDriver.click(GuiDriver.button(edit.getContentPane(), "Update"));
		assertEquals(tag + "new", GuiDriver.row("SELECT product FROM inventory WHERE id = ?", shown).get(0));
		assertEquals(tag + "other", GuiDriver.row("SELECT product FROM inventory WHERE id = ?", other).get(0));
	}

	@Test
	public void emptyIdGivesErrorsOnSearchAndUpdate() {
		EditRecord.main(new String[0]);
		JFrame edit = GuiDriver.window(TITLE);
		GuiDriver.searchId(edit, "");
		GuiDriver.click(GuiDriver.button(edit.getContentPane(), "Update"));
		// Search and Update report an empty ID with different dialog titles, and the not-found
		// label stays hidden.
		assertEquals(Arrays.asList("(Error 855)", "(Error 852)"), GuiDriver.dialogs);
		assertFalse(GuiDriver.label(edit.getContentPane(), "*ID product do not exist!").isVisible());
	}
}
