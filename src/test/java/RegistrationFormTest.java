/*
 * Tests the main window's registration tabs, product search box and inventory refresh against the
 * idr database. Inputs are filled by setting the form's private text fields by reflection. Submit
 * is pressed on the chosen tab. The dialog titles answered by GuiDriver's background thread are
 * compared with the expected order. Rows are read back by the per-test tag. A fresh main window
 * opens before each test, and afterward the windows are disposed and all tagged inventory and
 * client rows are removed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RegistrationFormTest {

	/**
	 * Private field names in RegistrationForm, in the same order as the values passed to type, so
	 * reordering one list without the other puts values in the wrong columns.
	 */
	private static final String[] PRODUCT_FIELDS = { "textField_pname", "textField_pdescription",
			"textField_pserialn", "textField_pprice", "textField_pstock", "textField_packages" };
	private static final String[] CLIENT_FIELDS = { "textField_6_fName", "textField_7_lName", "textField_8_eMail",
			"textField_9_pNumber", "textField_10_compName", "textField_11_vatNumber", "textField_address" };

	/**
	 * Used both as product name and client first name, so cleanUp can find every row a test made.
	 */
	private final String tag = GuiDriver.unique("Item");
	private JFrame form;

	@Before
	public void openMainWindow() {
		RegistrationForm.main(new String[0]);
		form = GuiDriver.window(GuiDriver.MAIN_TITLE);
	}

	@After
	public void cleanUp() throws Exception {
		GuiDriver.reset();
		// The wildcard on both sides is needed because the search test stores names with the tag
		// after a prefix, like "Gizmo" + tag.
		GuiDriver.update("DELETE FROM inventory WHERE product LIKE ?", "%" + tag + "%");
		GuiDriver.update("DELETE FROM clients WHERE firstname = ?", tag);
	}

	/**
	 * Pairs names and values by index; fewer values than names throws
	 * ArrayIndexOutOfBoundsException on the event thread.
	 */
	private void type(String[] names, String... values) {
		GuiDriver.onEdt(() -> {
			for (int i = 0; i < names.length; i++)
				((JTextField) GuiDriver.field(form, names[i])).setText(values[i]);
		});
	}

	/** Presses Submit on the tab with the given title. */
	private void submit(String tab) {
		// Assumes the first tabbed pane found is the one holding both registration tabs.
		JTabbedPane tabs = GuiDriver.all(form.getContentPane(), JTabbedPane.class).get(0);
		int index = tabs.indexOfTab(tab);
		GuiDriver.onEdt(() -> tabs.setSelectedIndex(index));
		// The button is looked up inside that tab's own component, since each tab has a button
		// labeled Submit.
		GuiDriver.click(GuiDriver.button((Container) tabs.getComponentAt(index), "Submit"));
	}

	private static List<String> columns(JTable table) {
		List<String> names = new ArrayList<String>();
		for (int column = 0; column < table.getColumnCount(); column++)
			names.add(table.getColumnName(column));
		return names;
	}

	@Test
	public void submitProductInsertsRowAndClearsFields() throws Exception {
		type(PRODUCT_FIELDS, tag, "Blue widget", "SN-77", "12.50", "7", "3");
		submit("Product registration");
		assertEquals(Arrays.asList("Add record?", "Completed!"), GuiDriver.dialogs);
		assertEquals(Arrays.asList(tag, "Blue widget", "SN-77", "12.50", "7", "3"),
				GuiDriver.row("SELECT product, description, serial_number, total_price, stock, total_packages"
						+ " FROM inventory WHERE product = ?", tag));
		// A completed submit empties the product fields; checking the name field stands for the
		// rest.
		assertEquals("", ((JTextField) GuiDriver.field(form, "textField_pname")).getText());
	}

	@Test
	public void cancelledProductAddsNoRow() throws Exception {
		// Makes the confirmation answered with Cancel; GuiDriver.reset in cleanUp sets it back to
		// Yes.
		GuiDriver.answer = "Cancel";
		type(PRODUCT_FIELDS, tag, "Blue widget", "SN-77", "12.50", "7", "3");
		submit("Product registration");
		assertEquals(Arrays.asList("Add record?", "Canceled!"), GuiDriver.dialogs);
		assertNull(GuiDriver.row("SELECT id FROM inventory WHERE product = ?", tag));
	}

	@Test
	public void emptyProductFieldGivesError48() throws Exception {
		// One empty description is enough to stop the insert before any confirmation appears.
		type(PRODUCT_FIELDS, tag, "", "SN-77", "12.50", "7", "3");
		submit("Product registration");
		assertEquals(Arrays.asList("(Error 48)"), GuiDriver.dialogs);
		assertNull(GuiDriver.row("SELECT id FROM inventory WHERE product = ?", tag));
	}

	@Test
	public void submitClientInsertsRow() throws Exception {
		type(CLIENT_FIELDS, tag, "Lee", "ann@shop.test", "555-0101", "Acme", "VAT9", "1 Main St");
		submit("Client registration");
		assertEquals(Arrays.asList("Add record?", "Completed!"), GuiDriver.dialogs);
		assertEquals(Arrays.asList(tag, "Lee", "ann@shop.test", "555-0101", "Acme", "VAT9", "1 Main St"),
				GuiDriver.row("SELECT firstname, lastname, email, phone_number, company, vat_number, address"
						+ " FROM clients WHERE firstname = ?", tag));
	}

	@Test
	public void emptyClientFieldGivesError48() throws Exception {
		type(CLIENT_FIELDS, tag, "Lee", "ann@shop.test", "555-0101", "Acme", "VAT9", "");
		submit("Client registration");
		assertEquals(Arrays.asList("(Error 48)"), GuiDriver.dialogs);
		assertNull(GuiDriver.row("SELECT id FROM clients WHERE firstname = ?", tag));
	}

	@Test
	public void searchListsProductsContainingText() throws Exception {
		GuiDriver.insertProduct("Gizmo" + tag);
		GuiDriver.insertProduct("Other" + tag);
		JTextField search = GuiDriver.field(form, "textFieldInputSearch");
		// "izmo" + tag is a substring of "Gizmo" + tag only, so exactly one of the two inserted
		// rows should match.
		GuiDriver.onEdt(() -> search.setText("izmo" + tag));
		// Counted before the key release so assertNoneLeft sees only connections the search itself
		// opened.
		int connections = GuiDriver.connections();
		GuiDriver.keyRelease(search);
		GuiDriver.assertNoneLeft(connections);
		JTable results = GuiDriver.field(form, "table_searchRecordsDisplay");
		assertEquals(Arrays.asList("id", "product", "description", "serial_number", "total_price", "stock",
				"total_packages"), columns(results));
		assertEquals(1, results.getRowCount());
		assertEquals("Gizmo" + tag, results.getValueAt(0, 1));
	}

	@Test
	public void refreshListsEveryInventoryRow() throws Exception {
		GuiDriver.insertProduct(tag);
		GuiDriver.click(GuiDriver.button(form.getContentPane(), "Update/Refresh"));
		JTable inventory = GuiDriver.field(form, "table_1_inventory");
		// Compared as strings because row returns every column as text; the table must hold every
		// inventory row, not just this test's.
		assertEquals(GuiDriver.row("SELECT count(*) FROM inventory").get(0), String.valueOf(inventory.getRowCount()));
		List<Object> products = new ArrayList<Object>();
		for (int row = 0; row < inventory.getRowCount(); row++)
			products.add(inventory.getValueAt(row, 1));
		assertTrue(products.contains(tag));
	}
}
