/*
 * Builds a fixed-size Swing window for managing inventory records in a database. A top bar opens
 * separate edit and delete windows and exits. A search field filters the inventory table by
 * product name on every key release and shows the matches beside the product form. A refresh
 * button loads the whole inventory table into the lower grid. Two tabs hold product and client
 * forms that check for empty fields, ask for confirmation, then insert one row with bound
 * parameters. Each database handler fetches its own connection into a shared field, and every
 * component is placed by absolute bounds.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;

import net.proteanit.sql.DbUtils;

/**
 * Everything is built in the constructor, so `new RegistrationForm()` must run on the Swing event
 * thread, which `main` arranges.
 */
public class RegistrationForm extends JFrame {

	/**
	 * Root panel with a null layout, so every child must be given explicit bounds or it will not
	 * appear.
	 */
	private JPanel contentPane;
	/**
	 * Search input whose text becomes the LIKE pattern for the inventory product column.
	 */
	private JTextField textFieldInputSearch;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Frame creation and display are queued to the event dispatch thread, where Swing
		// components must be created and touched; any exception from the constructor is only
		// printed.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					RegistrationForm frame = new RegistrationForm();
					frame.setVisible(true);
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	void LoginScreen() {}
	
	/**
	 * Shared across the search, refresh and both submit handlers; each handler assigns a fresh
	 * connection here before using it, so no handler relies on one opened by another.
	 */
	Connection dbConnectionSession = null;
	/**
	 * Holds the search query's result so its finally block can close it; the refresh handler
	 * declares its own local ResultSet of the same name instead.
	 */
	ResultSet resultExecute = null;
	/**
	 * Lower grid showing the whole inventory table, filled only when the refresh button is
	 * pressed.
	 */
	private JTable table_1_inventory;
	private JTextField textField_pname;
	private JTextField textField_pdescription;
	private JTextField textField_pserialn;
	private JTextField textField_pprice;
	private JTextField textField_pstock;
	private JTextField textField_packages;
	private JTextField textField_6_fName;
	private JTextField textField_7_lName;
	private JTextField textField_8_eMail;
	private JTextField textField_9_pNumber;
	private JTextField textField_10_compName;
	private JTextField textField_11_vatNumber;
	private JTextField textField_address;
	/**
	 * Read-only, borderless text field used as a status label beside the refresh button.
	 */
	private JTextField txtQueringDatabase;
	private JTextField txtSearchHere;
	/**
	 * Grid on the product tab that receives live search matches from the search field.
	 */
	private JTable table_searchRecordsDisplay;


	/**
	 * Create the frame.
	 */
	
	public RegistrationForm() {
		
		
		/*Date and Time: only for purpose of date/time markup*/
		DateTimeFormatter dateToday = DateTimeFormatter.ofPattern("dd/MM/yyyy");
		// Captured once at construction, so the date label shows the day the window opened and
		// does not change while it stays open.
		LocalDateTime now = LocalDateTime.now();
		
		
		// Resizing is disabled because the null layouts give every component fixed pixel bounds
		// that assume the 1100 by 830 frame.
		setResizable(false);
		/*Main Frame Settings*/
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE );
		// Size is set here; the 100,100 position is replaced later when
		// setLocationRelativeTo(null) centres the frame using this size.
		setBounds(100, 100, 1100,830);
		JMenuBar menuBar = new JMenuBar();
		menuBar.setAlignmentY(Component.CENTER_ALIGNMENT);
		menuBar.setPreferredSize(new Dimension(0, 40));
		menuBar.setBackground(new Color(240, 248, 255));
		menuBar.setBorder(new MatteBorder(1, 0, 1, 0, new Color(169, 169, 169)));
		setJMenuBar(menuBar);
		
		// Each click opens a new DeleteRecord window, so repeated clicks create several
		// independent windows.
		JButton btnDeleteARecord = new JButton("[DELETE RECORD]");
		btnDeleteARecord.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new DeleteRecord().setVisible(true); 
			}
		});
		
		
		// Blank, disabled menu used only as a spacer between bar buttons; being disabled and
		// unfocusable, it cannot be opened or reached with Tab.
		JMenu menu = new JMenu("  ");
		menu.setHideActionText(true);
		menu.setFocusable(false);
		menu.setFocusTraversalKeysEnabled(false);
		menu.setEnabled(false);
		menu.setBorder(null);
		menuBar.add(menu);
		btnDeleteARecord.setMargin(new Insets(4, 15, 4, 14));
		btnDeleteARecord.setAlignmentX(Component.RIGHT_ALIGNMENT);
		menuBar.add(btnDeleteARecord);
		
		JMenu mnNewMenu = new JMenu("  ");
		mnNewMenu.setHideActionText(true);
		mnNewMenu.setFocusable(false);
		mnNewMenu.setFocusTraversalKeysEnabled(false);
		mnNewMenu.setEnabled(false);
		mnNewMenu.setBorder(null);
		menuBar.add(mnNewMenu);
		
		// The icon is loaded from a path relative to the working directory, so it shows only when
		// the application starts from the project root.
		JButton btnExit = new JButton("Exit IDR");
		ImageIcon exitIcon = new ImageIcon("resources/img/exit.png");
		btnExit.setIcon(exitIcon);
		/*onClick exits the application*/
		btnExit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.exit(EXIT_ON_CLOSE);
			}
		});
		
		JButton btneditRecord = new JButton("[EDIT RECORD]");
		btneditRecord.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Like the delete button, each click creates a new EditRecord window.
				new EditRecord().setVisible(true);
			}
		});
		btneditRecord.setMargin(new Insets(4, 15, 4, 14));
		btneditRecord.setAlignmentX(Component.RIGHT_ALIGNMENT);
		menuBar.add(btneditRecord);
		
		JMenu menu_1 = new JMenu("  ");
		menu_1.setHideActionText(true);
		menu_1.setFocusable(false);
		menu_1.setFocusTraversalKeysEnabled(false);
		menu_1.setEnabled(false);
		menu_1.setBorder(null);
		menuBar.add(menu_1);
		
		btnExit.setMargin(new Insets(4, 15, 4, 14));
		btnExit.setAlignmentX(Component.RIGHT_ALIGNMENT);
		menuBar.add(btnExit);
		contentPane = new JPanel();
		contentPane.setBackground(SystemColor.controlHighlight);
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// Runs after setBounds so the centring uses the final 1100 by 830 size.
		setLocationRelativeTo(null);
		setTitle("IDR Database | Inventory management v1.01");
		
		/*set Layout , null layout*/
		getContentPane().setLayout(null);
		/*set Layout , null layout*/
		contentPane.setLayout(null);
		
		/*search bar panel*/
		JPanel panel_5_search = new JPanel();
		// Search strip across the top of the frame, holding the prompt, the input field and the
		// date.
		panel_5_search.setLayout(null);
		panel_5_search.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		panel_5_search.setBackground(Color.WHITE);
		panel_5_search.setBounds(10, 15, 1074, 70);
		getContentPane().add(panel_5_search);
		
		JLabel label_1 = new JLabel("Date : ");
		label_1.setHorizontalAlignment(SwingConstants.CENTER);
		label_1.setFont(new Font("Tahoma", Font.ITALIC, 11));
		label_1.setBounds(952, 30, 63, 14);
		panel_5_search.add(label_1);
		
		// * Search panel
		txtSearchHere = new JTextField();
		// Non-editable field styled as a label that prompts for the search box beside it.
		txtSearchHere.setEditable(false);
		txtSearchHere.setBorder(new LineBorder(new Color(171, 173, 179)));
		txtSearchHere.setSelectionColor(SystemColor.textInactiveText);
		txtSearchHere.setFont(new Font("Tahoma", Font.PLAIN, 13));
		txtSearchHere.setBackground(SystemColor.menu);
		txtSearchHere.setHorizontalAlignment(SwingConstants.CENTER);
		txtSearchHere.setBounds(10, 20, 166, 30);
		panel_5_search.add(txtSearchHere);
		txtSearchHere.setText("Search here..");
		txtSearchHere.setColumns(10);
		
		textFieldInputSearch = new JTextField();
		// keyReleased fires after the typed character is already in the field, so getText sees the
		// updated text on every keystroke, Backspace included.
		textFieldInputSearch.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent event) {
				// The search table is created later in the constructor, but this listener runs
				// only on key events after construction, so the field is already set when it is
				// read.
				String querySearchInput = textFieldInputSearch.getText();
				
				try {
					dbConnectionSession = DbConnection.DbConnection();
					// The value is bound to the placeholder, so the typed text is matched as
					// literal data and never parsed as SQL.
					String queryInventory = "SELECT * FROM inventory WHERE product like ?";
					
					PreparedStatement prpStmt = dbConnectionSession.prepareStatement(queryInventory);
					// Wrapping in % matches the text anywhere in the product name, for example
					// input "cab" becomes "%cab%" and matches "Cable" or "Scabbard" depending on
					// the database's case rules; empty input gives "%%", which matches every row
					// with a non-null product.
					prpStmt.setString(1, "%"+querySearchInput+"%");
					resultExecute = prpStmt.executeQuery();
				
					// DbUtils builds a new table model from every row and column of the result,
					// replacing the previous model; a failed query skips this, so the old matches
					// stay on screen.
					table_searchRecordsDisplay.setRowHeight(25);
					table_searchRecordsDisplay.setModel(DbUtils.resultSetToTableModel(resultExecute));
	
				} catch (Exception e) {
					
				} finally {
					// Cleanup runs whether or not the query succeeded, and its own exceptions are
					// ignored so a failed close does not escape the key handler.
					try {
						dbConnectionSession.close();
						resultExecute.close();
					} catch (Exception e) {
								
					}
				}
			}
		});

		textFieldInputSearch.setFont(new Font("Tahoma", Font.PLAIN, 14));
		textFieldInputSearch.setBounds(186, 20, 360, 30);
		panel_5_search.add(textFieldInputSearch);
		textFieldInputSearch.setColumns(10);
		
		// Pattern dd/MM/yyyy gives a two-digit day, two-digit month and four-digit year separated
		// by slashes.
		JLabel lblNewLabel_1_date = new JLabel(dateToday.format(now));
		lblNewLabel_1_date.setFont(new Font("Tahoma", Font.ITALIC, 11));
		lblNewLabel_1_date.setBounds(1001, 30, 63, 14);
		panel_5_search.add(lblNewLabel_1_date);
		
		// *Inventory Panel 
		JPanel panel_dbRefresh = new JPanel();
		panel_dbRefresh.setBounds(10, 503, 1074, 255);
		contentPane.add(panel_dbRefresh);
		panel_dbRefresh.setLayout(null);
		panel_dbRefresh.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		panel_dbRefresh.setBackground(Color.WHITE);
		
		// Starts visible and is hidden by the refresh handler after a successful load.
		txtQueringDatabase = new JTextField();
		txtQueringDatabase.setVisible(true);
		txtQueringDatabase.setBorder(null);
		txtQueringDatabase.setOpaque(false);
		txtQueringDatabase.setEditable(false);
		txtQueringDatabase.setText("quering database..");
		txtQueringDatabase.setBounds(152, 55, 105, 20);
		panel_dbRefresh.add(txtQueringDatabase);
		txtQueringDatabase.setColumns(10);
		
		JLabel lblDatabaseRecords = new JLabel("Database Records");
		lblDatabaseRecords.setHorizontalAlignment(SwingConstants.CENTER);
		lblDatabaseRecords.setFont(new Font("Tahoma", Font.BOLD, 13));
		lblDatabaseRecords.setBounds(10, 18, 255, 25);
		panel_dbRefresh.add(lblDatabaseRecords);
		
		JPanel panel_1 = new JPanel();
		panel_1.setBorder(null);
		panel_1.setBackground(new Color(102, 205, 170));
		panel_1.setBounds(10, 18, 255, 25);
		panel_dbRefresh.add(panel_1);
		
		/*Button reloads table_1_inventory from the inventory table*/
		JButton btnRefreshDb = new JButton("Update/Refresh");
		// Reloads the lower grid from the inventory table; a SQL failure prints its stack trace
		// and leaves the grid and status label unchanged.
		btnRefreshDb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// Makes the status label visible again in case an earlier refresh hid it.
				txtQueringDatabase.setVisible(true);
				
				try {
					dbConnectionSession = DbConnection.DbConnection();
					String queryInventory = "SELECT * from inventory";
					
					PreparedStatement prpStmt = dbConnectionSession.prepareStatement(queryInventory);
					// This local ResultSet shadows the field of the same name, so the field is
					// left untouched by a refresh.
					ResultSet resultExecute = prpStmt.executeQuery();
					
					// The lower grid gets a new model holding every column of every inventory row.
					table_1_inventory.setModel(DbUtils.resultSetToTableModel(resultExecute));

					resultExecute.close();
					
					// Runs only after the model is set, so the status label is hidden only after a
					// successful load.
					TimerDisplayMsgQuery();
					
					
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			// Helper inside the anonymous listener, separate from the method of the same name on
			// the inner Timer class.
			private void TimerDisplayMsgQuery() {
				try {
					// Pauses 500 ms before hiding the label; interruption or any other exception
					// is ignored and leaves the label visible.
					Thread.sleep(500);
					txtQueringDatabase.setVisible(false);
				}catch(Exception e) {
					
				}
			}
			
		});
		
		// * JSCROLLPANE -->> TABLE1 INVENTORY RESULTS
		btnRefreshDb.setBounds(10, 50, 132, 30);
		panel_dbRefresh.add(btnRefreshDb);
		
		JScrollPane scrollPane_1 = new JScrollPane();
		scrollPane_1.setBounds(10, 87, 1054, 159);
		panel_dbRefresh.add(scrollPane_1);
		
		// Single selection lets at most one inventory row be highlighted at a time.
		table_1_inventory = new JTable();
		table_1_inventory.setFillsViewportHeight(true);
		table_1_inventory.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		scrollPane_1.setViewportView(table_1_inventory);
		table_1_inventory.setFont(new Font("Tahoma", Font.PLAIN, 13));
		table_1_inventory.setBackground(new Color(255, 255, 204));
		table_1_inventory.setRowHeight(30);
		
		// * tabbedPaneRegister
		JTabbedPane tabbedPaneRegister = new JTabbedPane(JTabbedPane.TOP);
		tabbedPaneRegister.setFont(new Font("Tahoma", Font.BOLD, 13));
		tabbedPaneRegister.setBounds(10, 92, 1074, 400);
		contentPane.add(tabbedPaneRegister);
		
		// * -->> Registration page <<--
		JPanel RegisterPanel = new JPanel();
		RegisterPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		// Product registration is the first tab, so it has index 0 in the setBackgroundAt call
		// below.
		tabbedPaneRegister.addTab("Product registration", null, RegisterPanel, null);
		tabbedPaneRegister.setBackgroundAt(0, Color.WHITE);
		RegisterPanel.setLayout(null);
		RegisterPanel.setBackground(Color.WHITE);
		
		JLabel lblRegisterProduct = new JLabel("Register Product");
		lblRegisterProduct.setBounds(10, 18, 255, 25);
		RegisterPanel.add(lblRegisterProduct);
		lblRegisterProduct.setHorizontalAlignment(SwingConstants.CENTER);
		lblRegisterProduct.setFont(new Font("Tahoma", Font.BOLD, 13));
		
		JLabel lblNewLabel = new JLabel("Product Name   :");
		lblNewLabel.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblNewLabel.setHorizontalAlignment(SwingConstants.LEFT);
		lblNewLabel.setBackground(Color.WHITE);
		lblNewLabel.setBounds(36, 66, 96, 25);
		RegisterPanel.add(lblNewLabel);
		lblNewLabel.setOpaque(true);
		
		/*coloured cell behind lblRegisterProduct*/
		JPanel panel_4 = new JPanel();
		panel_4.setBorder(null);
		panel_4.setBackground(new Color(102, 205, 170));
		panel_4.setBounds(10, 18, 255, 25);
		RegisterPanel.add(panel_4);
		
		textField_pname = new JTextField();
		textField_pname.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textField_pname.setBounds(137, 65, 200, 25);
		RegisterPanel.add(textField_pname);
		textField_pname.setColumns(10);
		
		JLabel lblProductDescription = new JLabel("Product Description   :");
		lblProductDescription.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblProductDescription.setBounds(10, 101, 120, 25);
		RegisterPanel.add(lblProductDescription);
		lblProductDescription.setOpaque(true);
		lblProductDescription.setHorizontalAlignment(SwingConstants.LEFT);
		lblProductDescription.setBackground(Color.WHITE);
		
		textField_pdescription = new JTextField();
		textField_pdescription.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textField_pdescription.setBounds(137, 101, 200, 25);
		RegisterPanel.add(textField_pdescription);
		textField_pdescription.setColumns(10);
		
		JLabel lblSerialNumber = new JLabel("Serial Number   :");
		lblSerialNumber.setOpaque(true);
		lblSerialNumber.setHorizontalAlignment(SwingConstants.LEFT);
		lblSerialNumber.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblSerialNumber.setBackground(Color.WHITE);
		lblSerialNumber.setBounds(36, 137, 96, 25);
		RegisterPanel.add(lblSerialNumber);
		
		textField_pserialn = new JTextField();
		textField_pserialn.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textField_pserialn.setColumns(10);
		textField_pserialn.setBounds(137, 139, 200, 25);
		RegisterPanel.add(textField_pserialn);
		
		JLabel lblTotalPrice = new JLabel("Total Price   :");
		lblTotalPrice.setOpaque(true);
		lblTotalPrice.setHorizontalAlignment(SwingConstants.LEFT);
		lblTotalPrice.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblTotalPrice.setBackground(Color.WHITE);
		lblTotalPrice.setBounds(51, 173, 75, 25);
		RegisterPanel.add(lblTotalPrice);
		
		
		/*Database Table product*/
		textField_pprice = new JTextField();
		textField_pprice.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textField_pprice.setColumns(10);
		textField_pprice.setBounds(137, 175, 200, 25);
		RegisterPanel.add(textField_pprice);
		
		JLabel lblStocknumber = new JLabel("Stock (number)   :");
		lblStocknumber.setOpaque(true);
		lblStocknumber.setHorizontalAlignment(SwingConstants.LEFT);
		lblStocknumber.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblStocknumber.setBackground(Color.WHITE);
		lblStocknumber.setBounds(27, 209, 96, 25);
		RegisterPanel.add(lblStocknumber);
		
		textField_pstock = new JTextField();
		textField_pstock.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textField_pstock.setColumns(10);
		textField_pstock.setBounds(137, 211, 200, 25);
		RegisterPanel.add(textField_pstock);
		
		JLabel lblPackages = new JLabel("Total Packages   :");
		lblPackages.setOpaque(true);
		lblPackages.setHorizontalAlignment(SwingConstants.LEFT);
		lblPackages.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblPackages.setBackground(Color.WHITE);
		lblPackages.setBounds(28, 245, 96, 25);
		RegisterPanel.add(lblPackages);
		
		JPanel panel = new JPanel();
		panel.setBackground(new Color(153, 204, 255));
		panel.setBounds(778, 42, -125, 120);
		RegisterPanel.add(panel);
		panel.setLayout(null);
		
		textField_packages = new JTextField();
		textField_packages.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textField_packages.setColumns(10);
		textField_packages.setBounds(137, 247, 200, 25);
		RegisterPanel.add(textField_packages);
		
		
		/*button register submit*/
		JButton btnSubmit_pregister = new JButton("Submit");
		// Steps run in a fixed order: get a connection, check all six fields are non-empty,
		// confirm with the user, insert, report, then clear the form.
		btnSubmit_pregister.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				try {
					// The connection is requested before validation, so it is opened even when the
					// form is then rejected as empty; a failure here is printed and the handler
					// carries on.
					dbConnectionSession = DbConnection.DbConnection();
				
				} catch (SQLException e1) {
					e1.printStackTrace();
				}
				// Only an exactly empty string fails this check, so a field holding just spaces
				// counts as filled.
				if(textField_pname.getText().equals("") ||
				   textField_pdescription.getText().equals("")  ||
				   textField_pserialn.getText().equals("") ||
				   textField_pprice.getText().equals("") ||
				   textField_pstock.getText().equals("") ||
				   textField_packages.getText().equals("")) {
					btnSubmit_pregister.disable();
					ImageIcon errorImage = new ImageIcon("resources/img/error.png");
					JOptionPane.showMessageDialog(null,
						"*Empty inputs.All fields are required!\n*Please check your inputs!","(Error 48)" , JOptionPane.INFORMATION_MESSAGE, errorImage);
				} else {
					
					try {
					
					String queryInventory = "INSERT INTO `inventory`"+
							"(product,description,serial_number,total_price,stock,total_packages)"+"VALUES('"
					+textField_pname.getText()+"',"
					+"'"+textField_pdescription.getText()+"',"
					+"'"+textField_pserialn.getText()+"',"
					+"'"+textField_pprice.getText()+"',"
					+"'"+textField_pstock.getText()+"',"
					+"'"+textField_packages.getText()+"'"+")";
					

					
					Object[] yesNoOptionClicked = {"Yes", "Cancel"};
					// With custom options the returned value is the clicked button's index, so
					// "Yes" gives 0 (YES_OPTION), "Cancel" gives 1 (NO_OPTION), and closing the
					// dialog gives CLOSED_OPTION (-1).
					int selectOption = JOptionPane.showOptionDialog(null, "Are you sure you want\nto add '"+textField_pname.getText()+"' as a new record?", "Add record?",
							JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,null,yesNoOptionClicked,yesNoOptionClicked[0]);

					if(selectOption == JOptionPane.YES_OPTION) {
						
						// Six placeholders map in order to the six columns named, so values bound
						// by index 1 to 6 must follow the same column order.
						String queryInventory1 = "INSERT INTO `inventory`"+
								"(product,description,serial_number,total_price,stock,total_packages)"+"VALUES(?,?,?,?,?,?)";
						
						PreparedStatement prpStmt1 = dbConnectionSession.prepareStatement(queryInventory1);
						prpStmt1.setString(1, textField_pname.getText());
						prpStmt1.setString(2, textField_pdescription.getText());
						prpStmt1.setString(3, textField_pserialn.getText());
						// Price, stock and packages are bound as text with no numeric parsing
						// here, so any conversion of them happens on the database side.
						prpStmt1.setString(4, textField_pprice.getText());
						prpStmt1.setString(5, textField_pstock.getText());
						prpStmt1.setString(6, textField_packages.getText());
						// Runs the insert and then closes the statement; the connection in
						// dbConnectionSession is left open.
						prpStmt1.executeUpdate();
						prpStmt1.close();
						
						ImageIcon newRecordAdded = new ImageIcon("resources/img/imgsuccess1.png");
						// The success message reads the product name from the field, so the fields
						// must be cleared only after this dialog.
						JOptionPane.showMessageDialog(null,
							"New record created!\nNew Product : "+textField_pname.getText()+", has been added!", "Completed!", JOptionPane.ERROR_MESSAGE,newRecordAdded);

						// setText(null) empties each field, so getText then returns "" and a
						// second submit without new input fails validation.
						textField_pname.setText(null);
						textField_pdescription.setText(null);
						textField_pserialn.setText(null);
						textField_pprice.setText(null);
						textField_pstock.setText(null);
						textField_packages.setText(null);
						
						
					} else if (selectOption == JOptionPane.NO_OPTION) {
						// Reached only through "Cancel"; closing the dialog with the window
						// control returns -1 and matches neither branch, so nothing is shown.
						JOptionPane.showMessageDialog(null,"Process canceled!", "Canceled!", JOptionPane.ERROR_MESSAGE);
					}
					
				} catch(SQLException err) {
					err.printStackTrace();
				
					
				} 
				}
			}
		});
		
		btnSubmit_pregister.setBounds(137, 317, 89, 30);
		RegisterPanel.add(btnSubmit_pregister);
		
		// Scroll pane on the product tab that hosts the live search results table.
		JScrollPane scrollPane_searchResults = new JScrollPane();
		scrollPane_searchResults.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		scrollPane_searchResults.setBounds(408, 36, 618, 311);
		RegisterPanel.add(scrollPane_searchResults);
		
		// Created after the search listener was attached; that listener only runs on later key
		// events, so this field is set by then.
		table_searchRecordsDisplay = new JTable();
		table_searchRecordsDisplay.setGridColor(SystemColor.controlShadow);
		table_searchRecordsDisplay.setFillsViewportHeight(true);
		scrollPane_searchResults.setViewportView(table_searchRecordsDisplay);
		table_searchRecordsDisplay.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table_searchRecordsDisplay.setRowHeight(25);
		table_searchRecordsDisplay.setFont(new Font("Tahoma", Font.PLAIN, 13));
		table_searchRecordsDisplay.setBackground(new Color(240, 248, 255));
		
		JPanel panel_2_registerPanel = new JPanel();
		panel_2_registerPanel.setBounds(0, 0, 0, 0);
		RegisterPanel.add(panel_2_registerPanel);
		
		JLabel lblSearchResults = new JLabel("Search results");
		lblSearchResults.setAlignmentX(Component.CENTER_ALIGNMENT);
		lblSearchResults.setBounds(408, 18, 141, 14);
		RegisterPanel.add(lblSearchResults);
		
		//*********************
		//* -->> second tab !
		//*********************
		JPanel panel_2_client = new JPanel();
		panel_2_client.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		// Client registration is the second tab, index 1.
		tabbedPaneRegister.addTab("Client registration", null, panel_2_client, null);
		panel_2_client.setLayout(null);
		
		panel_2_client.setBackground(Color.WHITE);
		
		JLabel lblRegisterClient = new JLabel("Register Client");
		lblRegisterClient.setHorizontalAlignment(SwingConstants.CENTER);
		lblRegisterClient.setFont(new Font("Tahoma", Font.BOLD, 13));
		lblRegisterClient.setBounds(10, 18, 255, 25);
		panel_2_client.add(lblRegisterClient);
		
		JLabel lblFirstName = new JLabel("First Name   :");
		lblFirstName.setOpaque(true);
		lblFirstName.setHorizontalAlignment(SwingConstants.LEFT);
		lblFirstName.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblFirstName.setBackground(Color.WHITE);
		lblFirstName.setBounds(49, 66, 75, 25);
		panel_2_client.add(lblFirstName);
		
		JPanel panel_5 = new JPanel();
		panel_5.setBorder(null);
		panel_5.setBackground(new Color(153, 204, 255));
		panel_5.setBounds(10, 18, 255, 25);
		panel_2_client.add(panel_5);
		
		textField_6_fName = new JTextField();
		textField_6_fName.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textField_6_fName.setColumns(10);
		textField_6_fName.setBounds(137, 65, 200, 25);
		panel_2_client.add(textField_6_fName);
		
		JLabel lblLastName = new JLabel("Last Name   :");
		lblLastName.setOpaque(true);
		lblLastName.setHorizontalAlignment(SwingConstants.LEFT);
		lblLastName.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblLastName.setBackground(Color.WHITE);
		lblLastName.setBounds(50, 101, 75, 25);
		panel_2_client.add(lblLastName);
		
		textField_7_lName = new JTextField();
		textField_7_lName.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textField_7_lName.setColumns(10);
		textField_7_lName.setBounds(137, 101, 200, 25);
		panel_2_client.add(textField_7_lName);
		
		JLabel lblEmail = new JLabel("E-mail   :");
		lblEmail.setOpaque(true);
		lblEmail.setHorizontalAlignment(SwingConstants.LEFT);
		lblEmail.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblEmail.setBackground(Color.WHITE);
		lblEmail.setBounds(72, 137, 46, 25);
		panel_2_client.add(lblEmail);
		
		textField_8_eMail = new JTextField();
		textField_8_eMail.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textField_8_eMail.setColumns(10);
		textField_8_eMail.setBounds(137, 139, 200, 25);
		panel_2_client.add(textField_8_eMail);
		
		JLabel lblPhoneNumber = new JLabel("Phone Number   :");
		lblPhoneNumber.setOpaque(true);
		lblPhoneNumber.setHorizontalAlignment(SwingConstants.LEFT);
		lblPhoneNumber.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblPhoneNumber.setBackground(Color.WHITE);
		lblPhoneNumber.setBounds(30, 173, 96, 25);
		panel_2_client.add(lblPhoneNumber);
		
		textField_9_pNumber = new JTextField();
		textField_9_pNumber.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textField_9_pNumber.setColumns(10);
		textField_9_pNumber.setBounds(137, 175, 200, 25);
		panel_2_client.add(textField_9_pNumber);
		
		JLabel lblCompanyName = new JLabel("Company Name   :");
		lblCompanyName.setOpaque(true);
		lblCompanyName.setHorizontalAlignment(SwingConstants.LEFT);
		lblCompanyName.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblCompanyName.setBackground(Color.WHITE);
		lblCompanyName.setBounds(27, 209, 96, 25);
		panel_2_client.add(lblCompanyName);
		
		textField_10_compName = new JTextField();
		textField_10_compName.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textField_10_compName.setColumns(10);
		textField_10_compName.setBounds(137, 211, 200, 25);
		panel_2_client.add(textField_10_compName);
		
		JLabel lblVatNumber = new JLabel("Vat Number   :");
		lblVatNumber.setOpaque(true);
		lblVatNumber.setHorizontalAlignment(SwingConstants.LEFT);
		lblVatNumber.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblVatNumber.setBackground(Color.WHITE);
		lblVatNumber.setBounds(45, 245, 75, 25);
		panel_2_client.add(lblVatNumber);
		
		textField_11_vatNumber = new JTextField();
		textField_11_vatNumber.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textField_11_vatNumber.setColumns(10);
		textField_11_vatNumber.setBounds(137, 247, 200, 25);
		panel_2_client.add(textField_11_vatNumber);
		
		/*button client submit :*/
		JButton submit_clientRegister = new JButton("Submit");
		// Same flow as the product submit, but with seven fields written to the clients table,
		// including the address.
		submit_clientRegister.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				
				try {
					dbConnectionSession = DbConnection.DbConnection();
				
				} catch (SQLException e1) {
					e1.printStackTrace();
				}
				// textField_address is assigned further down in the constructor, after this
				// listener is attached; clicks happen only after construction, so it is non-null
				// when read here.
				if(textField_6_fName.getText().equals("") ||
				   textField_7_lName.getText().equals("")  ||
				   textField_8_eMail.getText().equals("") ||
				   textField_9_pNumber.getText().equals("") ||
				   textField_10_compName.getText().equals("") ||
				   textField_11_vatNumber.getText().equals("") ||
				   textField_address.getText().equals("")){
						submit_clientRegister.disable();
						ImageIcon errorImage = new ImageIcon("resources/img/error.png");
						JOptionPane.showMessageDialog(null,
							"*Empty inputs.All fields are required!\n*Please check your inputs!","(Error 48)" , JOptionPane.INFORMATION_MESSAGE, errorImage);
				} else {
					
					try {
						
					String queryInventory = "INSERT INTO `clients`"+
							"(firstname,lastname,email,phone_number,company,vat_number,address)"+"VALUES('"
					+textField_6_fName.getText()+"',"
					+"'"+textField_7_lName.getText()+"',"
					+"'"+textField_8_eMail.getText()+"',"
					+"'"+textField_9_pNumber.getText()+"',"
					+"'"+textField_10_compName.getText()+"',"
					+"'"+textField_11_vatNumber.getText()+"',"
					+"'"+textField_address.getText()+"'"+")";
					
					Object[] yesNoOptionClicked = {"Yes", "Cancel"};
					// The confirmation shows only the first name; as on the product tab, "Cancel"
					// returns NO_OPTION and closing the dialog returns CLOSED_OPTION.
					int selectOption = JOptionPane.showOptionDialog(null, "Are you sure you want\nto add Mr/Ms.'"+textField_6_fName.getText()+"' as a new record?", "Add record?",
							JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,null,yesNoOptionClicked,yesNoOptionClicked[0]);

					if(selectOption == JOptionPane.YES_OPTION) {
						
						// Seven placeholders in column order, from firstname through address,
						// matching bind indexes 1 to 7 below.
						String queryInventory1 = "INSERT INTO `clients`"+
								"(firstname,lastname,email,phone_number,company,vat_number,address)"+"VALUES(?,?,?,?,?,?,?)";
						
						PreparedStatement prpStmt1 = dbConnectionSession.prepareStatement(queryInventory1);
						prpStmt1.setString(1, textField_6_fName.getText());
						prpStmt1.setString(2, textField_7_lName.getText());
						prpStmt1.setString(3, textField_8_eMail.getText());
						prpStmt1.setString(4, textField_9_pNumber.getText());
						prpStmt1.setString(5, textField_10_compName.getText());
						prpStmt1.setString(6, textField_11_vatNumber.getText());
						// The address is bound last to match its position as the seventh column in
						// the insert.
						prpStmt1.setString(7, textField_address.getText());
						prpStmt1.executeUpdate();
						prpStmt1.close();
						
						ImageIcon newRecordAdded = new ImageIcon("resources/img/imgsuccess1.png");
						JOptionPane.showMessageDialog(null,
							"New record created!\nNew client : "+textField_6_fName.getText()+", has been added!", "Completed!", JOptionPane.ERROR_MESSAGE,newRecordAdded);
						
						// Fields are cleared after the success dialog has read the first name.
						textField_6_fName.setText(null);
						textField_7_lName.setText(null);
						textField_8_eMail.setText(null);
						textField_9_pNumber.setText(null);
						textField_10_compName.setText(null);
						textField_11_vatNumber.setText(null);
						textField_address.setText(null);
						
					} else if (selectOption == JOptionPane.NO_OPTION) {
						// Shown only for the "Cancel" button, not when the dialog window is
						// closed.
						JOptionPane.showMessageDialog(null,"Process canceled!", "Canceled!", JOptionPane.ERROR_MESSAGE);
					}
					
				} catch(SQLException err) {
					err.printStackTrace();
				
					
				} 
				}
			}

		});
		// Same bounds as the product submit button, so the two tabs place their submit buttons
		// identically.
		submit_clientRegister.setBounds(137, 317, 89, 30);
		panel_2_client.add(submit_clientRegister);
		
		// Placed at y=281 below the VAT field, the last input before the submit button at y=317.
		textField_address = new JTextField();
		textField_address.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textField_address.setColumns(10);
		textField_address.setBounds(137, 281, 200, 25);
		panel_2_client.add(textField_address);
		
		JLabel lblAddress = new JLabel("Adress   :");
		lblAddress.setOpaque(true);
		lblAddress.setHorizontalAlignment(SwingConstants.LEFT);
		lblAddress.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblAddress.setBackground(Color.WHITE);
		lblAddress.setBounds(68, 281, 57, 25);
		panel_2_client.add(lblAddress);
		
		
		
		
	}
	
	/**
	 * Inner class, so its method reads the enclosing frame's status field directly.
	 */
	public class Timer {
		public void TimerDisplayMsgQuery(){
				try {
					/*Msg label blining*/
					txtQueringDatabase.setVisible(true);
					// Keeps the label visible for 2500 ms before hiding it; an interrupt or other
					// exception skips the hide.
					Thread.sleep(2500);
					txtQueringDatabase.setVisible(false);
				}catch(Exception e) {
				
				}
			}
			
		}

}
