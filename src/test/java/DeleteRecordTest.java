import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

public class DeleteRecordTest {

	private static final String TITLE = "IDR | DELETE a record";
	private final String tag = GuiDriver.unique("Item");

	@After
	public void cleanUp() throws Exception {
		GuiDriver.reset();
		GuiDriver.update("DELETE FROM inventory WHERE product = ?", tag);
	}

	@Test
	public void deleteFromMainWindowRemovesRow() throws Exception {
		String id = GuiDriver.insertProduct(tag);
		JFrame delete = GuiDriver.openFromMainWindow("[DELETE RECORD]", TITLE);
		int connections = GuiDriver.connections();

		List<JTextField> product = GuiDriver.searchId(delete, id);
		assertEquals(Arrays.asList(tag, "test item", "SN-1", "12.50", "7", "3"), GuiDriver.texts(product));

		GuiDriver.click(GuiDriver.button(delete.getContentPane(), "Delete"));
		assertEquals(Arrays.asList("DELETE?", "Process Completed!"), GuiDriver.dialogs);
		GuiDriver.assertNoneLeft(connections);
		assertNull(GuiDriver.row("SELECT id FROM inventory WHERE id = ?", id));
	}

	@Test
	public void emptyIdGivesError852OnSearchAndDelete() {
		DeleteRecord.main(new String[0]);
		JFrame delete = GuiDriver.window(TITLE);
		GuiDriver.searchId(delete, "");
		GuiDriver.click(GuiDriver.button(delete.getContentPane(), "Delete"));
		assertEquals(Arrays.asList("(Error 852)", "(Error 852)"), GuiDriver.dialogs);
	}
}
