/*
 * Builds a window for editing one row of the inventory table: the user types an ID, loads that row
 * into six text fields, changes them and writes them back. A click on Search ID queries the row
 * through a connection from DbConnection. On a match it fills the fields and remembers the ID in
 * foundId; on a miss it clears them and shows a red notice. Update asks for confirmation, then
 * runs an UPDATE that sets all six columns from the field texts for the row named by foundId, not
 * by the current search text. Each handler opens its own connection and closes it before it ends,
 * so only foundId carries over from one click to the next.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

/**
 * The search box and foundId are fields rather than constructor locals because the anonymous
 * listeners read and write them when a click happens, long after the constructor has returned.
 */
public class EditRecord extends JFrame {

	private JPanel contentPane;
	/**
	 * This field is assigned near the end of the constructor, after the listeners that read it are
	 * created. That works because the listeners only read it on a click, and no click can come
	 * before the frame is shown.
	 */
	private JTextField textField_Search;
	/**
	 * A successful search sets this and a failed search sets it to null. An update leaves it
	 * unchanged, so a second Update press targets the same row again.
	 */
	private String foundId; //ID of the record the fields show
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// The frame is created on the Swing event thread, where all later listener code also runs.
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					EditRecord frame = new EditRecord();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public EditRecord() {
		setTitle("IDR | EDIT a record"); //Title of the  decleared frame.
		// This first centering happens while the frame still has no size. setBounds then moves it
		// to 100,100 at 455x425, and the second call re-centers it using that real size.
		setLocationRelativeTo(null); //Decleares that the window will be locatded in the center.
		// The window's own close button only hides the frame, while Go Back and Cancel dispose of
		// it.
		setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE); //The close button only hides the frame.
		setBounds(100, 100, 455, 425);
		setLocationRelativeTo(null);	
		
		
		//**********************************************************************************************************************		
		
		//JMenuBar
		JMenuBar menuBar = new JMenuBar(); //Declared the JMenuBar component
		menuBar.setMaximumSize(new Dimension(0, 17));
		menuBar.setMargin(new Insets(15, 0, 0, 0));
		setJMenuBar(menuBar);
		//btnExit button
		JButton btnExit = new JButton("Go Back"); //Declared the btnExit 
		btnExit.setIcon(new ImageIcon("resources/img/back.png"));
		btnExit.setMargin(new Insets(3, 14, 3, 14));
		btnExit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		menuBar.add(btnExit);
		
		//"NOTICE" TextField
		JTextField txtnotehereYouCan = new JTextField();
		txtnotehereYouCan.setFont(new Font("Tahoma", Font.PLAIN, 11));
		txtnotehereYouCan.setDisabledTextColor(UIManager.getColor("Button.shadow"));
		txtnotehereYouCan.setOpaque(false);
		txtnotehereYouCan.setSelectedTextColor(UIManager.getColor("Button.foreground"));
		txtnotehereYouCan.setSelectionColor(new Color(224, 255, 255));
		txtnotehereYouCan.setEditable(false);
		txtnotehereYouCan.setText("    *Note!Here you can EDIT a product record.  ");
		menuBar.add(txtnotehereYouCan);
		txtnotehereYouCan.setColumns(10);

		//**********************************************************************************************************************		
		
		//ContentPane
		JPanel editPane = new JPanel(); //Declared the ContentPane for the Menu frame
		editPane.setBackground(Color.WHITE);
		editPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(editPane);
		// With a null layout nothing is arranged automatically, so every child below needs its own
		// setBounds call to appear.
		editPane.setLayout(null);
		
		//"*ID product doesn't exist"
	    JLabel lblidDoNotExist = new JLabel("*ID product do not exist!");
		lblidDoNotExist.setFont(new Font("Tahoma", Font.PLAIN, 10));
		lblidDoNotExist.setBounds(143, 37, 167, 14);
		editPane.add(lblidDoNotExist);
		// The notice starts hidden and is shown only when a search or an update matches no row.
		lblidDoNotExist.setVisible(false);
		lblidDoNotExist.setForeground(Color.RED);
		
		//*********************************************************************************************************************	
		//Inventory Edit Panel
		/* #1 */
		//"Product Name" label
		JLabel lblNewLabel = new JLabel("Product Name   :");
		lblNewLabel.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblNewLabel.setHorizontalAlignment(SwingConstants.LEFT);
		lblNewLabel.setBackground(Color.WHITE);
		lblNewLabel.setBounds(36, 66, 96, 25);
		editPane.add(lblNewLabel);
		lblNewLabel.setOpaque(true);
		
		/* #1.1 */
		//"Product Name" textField
		JTextField textField_pname = new JTextField();
		textField_pname.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textField_pname.setBounds(137, 65, 200, 25);
		editPane.add(textField_pname);
		textField_pname.setColumns(10);
		
		/* #2 */
		//"Product Description" label
		JLabel lblProductDescription = new JLabel("Product Description   :");
		lblProductDescription.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblProductDescription.setBounds(10, 101, 120, 25);
		editPane.add(lblProductDescription);
		lblProductDescription.setOpaque(true);
		lblProductDescription.setHorizontalAlignment(SwingConstants.LEFT);
		lblProductDescription.setBackground(Color.WHITE);
		
		/* #2.1 */
		//"Product Description" textField
		JTextField textField_pdescription = new JTextField();
		textField_pdescription.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textField_pdescription.setBounds(137, 101, 200, 25);
		editPane.add(textField_pdescription);
		textField_pdescription.setColumns(10);
		
		/* #3 */
		//"Serial number" label
		JLabel lblSerialNumber = new JLabel("Serial Number   :");
		lblSerialNumber.setOpaque(true);
		lblSerialNumber.setHorizontalAlignment(SwingConstants.LEFT);
		lblSerialNumber.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblSerialNumber.setBackground(Color.WHITE);
		lblSerialNumber.setBounds(36, 137, 96, 25);
		editPane.add(lblSerialNumber);
		
		/* #3.1 */
		// "Serial number" textField
		JTextField textField_pserialn = new JTextField();
		textField_pserialn.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textField_pserialn.setColumns(10);
		textField_pserialn.setBounds(137, 139, 200, 25);
		editPane.add(textField_pserialn);
		
		/* #4 */
		//"Total price" label
		JLabel lblTotalPrice = new JLabel("Total Price   :");
		lblTotalPrice.setOpaque(true);
		lblTotalPrice.setHorizontalAlignment(SwingConstants.LEFT);
		lblTotalPrice.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblTotalPrice.setBackground(Color.WHITE);
		lblTotalPrice.setBounds(51, 173, 75, 25);
		editPane.add(lblTotalPrice);
		
		/* #4.1 */
		//"Total price" textField
		JTextField textField_pprice = new JTextField();
		textField_pprice.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textField_pprice.setColumns(10);
		textField_pprice.setBounds(137, 175, 200, 25);
		editPane.add(textField_pprice);
		
		/* #5 */
		//"Stock" label
		JLabel lblStocknumber = new JLabel("Stock (number)   :");
		lblStocknumber.setOpaque(true);
		lblStocknumber.setHorizontalAlignment(SwingConstants.LEFT);
		lblStocknumber.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblStocknumber.setBackground(Color.WHITE);
		lblStocknumber.setBounds(27, 209, 96, 25);
		editPane.add(lblStocknumber);
		
		/* #5.1 */
		//"Stock" textField
		JTextField textField_pstock = new JTextField();
		textField_pstock.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textField_pstock.setColumns(10);
		textField_pstock.setBounds(137, 211, 200, 25);
		editPane.add(textField_pstock);
		
		/* #6 */
		//"Total Packages" label
		JLabel lblPackages = new JLabel("Total Packages   :");
		lblPackages.setOpaque(true);
		lblPackages.setHorizontalAlignment(SwingConstants.LEFT);
		lblPackages.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblPackages.setBackground(Color.WHITE);
		lblPackages.setBounds(28, 245, 96, 25);
		editPane.add(lblPackages);
		
		//Coloured panel (negative width, so it is never shown)
		JPanel panel = new JPanel();
		panel.setBackground(new Color(153, 204, 255));
		panel.setBounds(778, 42, -125, 120);
		editPane.add(panel);
		panel.setLayout(null);
		
		/* #6.1 */
		//"Total Packages" textField
		JTextField textField_packages = new JTextField();
		textField_packages.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textField_packages.setColumns(10);
		textField_packages.setBounds(137, 247, 200, 25);
		editPane.add(textField_packages);
		
		//--------------------------------------------------------------------------------------------------------------------
		//Button to complete the process "Update"
		JButton btnUpdate = new JButton("Update");
		btnUpdate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				PreparedStatement ps1 = null;
				Connection dbConnectionSession = null;
				try {
					// The connection is opened before the empty-input check, so even a blank
					// search opens and then closes one. If opening fails, the handler returns
					// silently and has nothing to close.
					dbConnectionSession = DbConnection.DbConnection();
				} catch (SQLException e1) {
					e1.printStackTrace();
					return;
				}
				String getInput = textField_Search.getText();
				// Only the search box text is checked here, not whether a search has succeeded. So
				// a non-blank box with no successful search still goes on to the update with
				// foundId null.
				if("".equals(getInput.trim())) { //Condition for empty/blank search input for the query
					ImageIcon errorImage = new ImageIcon("resources/img/error.png");
                    JOptionPane.showMessageDialog(null,"*Empty search input!\n*Please try again!", "(Error 852)", JOptionPane.INFORMATION_MESSAGE, errorImage
                    );				
				}else{
					try {
						// showOptionDialog returns the index of the button pressed. Index 0,
						// "Yes", equals YES_OPTION and index 1, "Cancel", equals NO_OPTION, which
						// is why the checks below use those constants.
						Object[] yesNoOptionClicked = { "Yes", "Cancel" }; //Escape option to not execute the quest.
						//"Are you sure you want to UPDATE (product name)?"
						int selectOption = JOptionPane.showOptionDialog(null,
								"Are you sure you want\nto UPDATE '" + textField_pname.getText() + "'?","UPDATE values?",
								JOptionPane.YES_NO_OPTION,
								JOptionPane.QUESTION_MESSAGE,
								null, yesNoOptionClicked,
								yesNoOptionClicked[0]
							);
						// Closing the dialog with the window button returns CLOSED_OPTION (-1),
						// which matches neither branch, so nothing is shown and no update runs.
						if (selectOption == JOptionPane.YES_OPTION) { //If "YES" clicked
							String queryInventory1 = "UPDATE inventory SET "
										+ "product=?, "
										+ "description=?, "
										+ "serial_number=?,"
										+ "total_price=?,"
										+ "stock=?,"
										+ "total_packages=? "
										+ "where id=?";
							// The placeholder order must match the setString indexes below: six
							// column values as 1 to 6, then the ID as 7 for the WHERE clause.
							ps1 = dbConnectionSession.prepareStatement(queryInventory1);
							ps1.setString(1, textField_pname.getText());
							ps1.setString(2, textField_pdescription.getText());
							ps1.setString(3, textField_pserialn.getText());
							// Every value, including price and stock, is bound as text exactly as
							// typed. Any conversion to a number is left to the database.
							ps1.setString(4, textField_pprice.getText());
							ps1.setString(5, textField_pstock.getText());
							ps1.setString(6, textField_packages.getText());
							// If foundId is null, the clause becomes id = NULL, which in SQL
							// matches no row. executeUpdate then returns 0 and the notice is
							// shown.
							ps1.setString(7, foundId);
							// executeUpdate returns the number of changed rows. Zero means no row
							// with foundId exists, for example because it was deleted after the
							// search.
							if (ps1.executeUpdate() == 0) { //No row holds this ID, so nothing was updated
								lblidDoNotExist.setVisible(true);
							} else {
							
								//"RECORD!##, has been UPDATED!
								ImageIcon recordUpdated = new ImageIcon("resources/img/imgsuccess1.png");
				                JOptionPane.showMessageDialog(null,"RECORD!"+textField_pname.getText()+", has been UPDATED!", "Process Completed!", JOptionPane.ERROR_MESSAGE, recordUpdated);
				                // After a successful update the six fields are emptied, but
				                // foundId and the search box keep their values.
				                textField_pname.setText(null);
				        		textField_pdescription.setText(null);
				        		textField_pserialn.setText(null);
				        		textField_pprice.setText(null);
				        		textField_pstock.setText(null);
				        		textField_packages.setText(null);
							}
						} else if (selectOption == JOptionPane.NO_OPTION) { //If "NO" clicked
							// This branch is reached by the "Cancel" button, because its index 1
							// equals NO_OPTION.
							JOptionPane.showMessageDialog(null, "Process canceled!","Canceled!",JOptionPane.ERROR_MESSAGE);
						}
					} catch (SQLException err) { //Connection errors
						err.printStackTrace();
					}

				}
				// This runs after every path except a failed connection, which returned earlier,
				// so dbConnectionSession is not null here.
				try {
					dbConnectionSession.close(); //Also closes ps1
				} catch (SQLException err) {
					err.printStackTrace();
				}
			}
		});
		btnUpdate.setForeground(Color.WHITE);
		btnUpdate.setBorder(UIManager.getBorder("Button.border"));
		btnUpdate.setBackground(new Color(60, 179, 113));
		btnUpdate.setBounds(137, 298, 89, 30);
		editPane.add(btnUpdate);

		//**********************************************************************************************************************	
		//"Cancel" btn
		JButton btnCancel = new JButton("Cancel");
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cancel behaves like Go Back: it disposes the frame without saving anything,
				// leaving any edits typed into the fields unsaved.
				dispose();
			}
		});
		btnCancel.setBounds(248, 298, 89, 30);
		editPane.add(btnCancel); 
		
		// This strip across the top, 52 pixels high, holds the ID caption, the search box and the
		// Search ID button. Their bounds are relative to this panel, not to editPane.
		JPanel panel_1 = new JPanel();
		panel_1.setBounds(0, 0, 439, 52);
		editPane.add(panel_1);
		panel_1.setLayout(null);
		
		JButton btnSearchId = new JButton("Search ID");
		// mouseClicked fires only for a real mouse click. Pressing the button with the keyboard
		// does not start a search, unlike the ActionListener used for Update.
		btnSearchId.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent event) {
				
				String querySearchInput = textField_Search.getText(); //Declared the JTexfield to grab data from the search method.
				Connection searchConnection = null; //Closed below, with its statement and results.
				try {
					searchConnection = DbConnection.DbConnection(); //Connection to the database.
					DbConnection.createStatement();
					//Query search "id" from input search  
					String queryInventory = "select * from inventory where id =?";
					PreparedStatement ps = searchConnection.prepareStatement(queryInventory);
					// The ID is bound as a string parameter, so the typed text reaches the query
					// as a single value.
					ps.setString(1, querySearchInput);
					ResultSet rs = ps.executeQuery();
					// Only the first matching row is read. Each column is fetched by name and
					// copied into its field as text.
					if (rs.next()) {				
						lblidDoNotExist.setVisible(false);
						// The typed text becomes the target of the next Update, so editing the
						// search box afterwards does not change which row is written.
						foundId = querySearchInput;
						//Input values in the fields of the product to be edited.
						//getString(column) it's the method to grab the specific value from the results
						//setText(ResultSet) to set the value extracted from ResultSet to the designed field.
						String productName = rs.getString("product"); //Product Name
						textField_pname.setText(productName); 
						
						String productDescription = rs.getString("description");	//Product Description
						textField_pdescription.setText(productDescription);
						
						String productSerialNumber = rs.getString("serial_number"); 	//Product Serial Number
						textField_pserialn.setText(productSerialNumber);
									
						String productPrice = rs.getString("total_price"); 	//Product Current Price
						textField_pprice.setText(productPrice);
						
						String productStock = rs.getString("stock"); 			//Product Stock (numeric)
						textField_pstock.setText(productStock);
						
						String productTotalPackages = rs.getString("total_packages"); 	//Product Total Packages
						textField_packages.setText(productTotalPackages);
					} else {
						// A miss clears foundId and the six fields, so values from an earlier
						// search cannot be written by mistake to another ID.
						lblidDoNotExist.setVisible(true); //If id doesn't exist, then "lblidDoNotExist" appears
						foundId = null;
						textField_pname.setText(null); //and the fields no longer show an earlier record
						textField_pdescription.setText(null);
						textField_pserialn.setText(null);
						textField_pprice.setText(null);
						textField_pstock.setText(null);
						textField_packages.setText(null);
					}
					// This check runs after the query on purpose, so it overrides the branch
					// above. For example, input "  " usually finds no row, which shows the notice
					// and clears the fields; then this dialog appears and the notice is hidden
					// again.
					if("".equals(querySearchInput.trim())) { //Condition for empty/blank search input for the query
						ImageIcon errorImage = new ImageIcon("resources/img/error.png");
	                    JOptionPane.showMessageDialog(null,"*Empty search input!\n*Please try again!", "(Error 855)", JOptionPane.INFORMATION_MESSAGE, errorImage
	                    );
	                    lblidDoNotExist.setVisible(false);
					}
				} catch (Exception e) {
				}finally{
					// The finally block closes the connection even when the query fails, and every
					// error in this handler is swallowed without a message. If DbConnection
					// failed, searchConnection is still null, and the resulting failure of close
					// is caught here as well.
					try {
						searchConnection.close();
					} catch (Exception e1) {
					}					
				}
			}
		});
		btnSearchId.setBackground(new Color(102, 205, 170));
		btnSearchId.setBounds(246, 11, 95, 25);
		panel_1.add(btnSearchId);
		
		// A read-only, borderless text field used as the "ID :" caption beside the search box.
		JTextField txtId = new JTextField();
		txtId.setForeground(Color.LIGHT_GRAY);
		txtId.setBorder(null);
		txtId.setEditable(false);
		txtId.setHorizontalAlignment(SwingConstants.CENTER);
		txtId.setSelectionColor(Color.LIGHT_GRAY);
		txtId.setText("ID :");
		txtId.setBounds(122, 13, 26, 20);
		panel_1.add(txtId);
		txtId.setColumns(10);
		
		// The search box is created last and stored in the field read by both button handlers.
		textField_Search = new JTextField();
		textField_Search.setBounds(150, 13, 86, 20);
		panel_1.add(textField_Search);
		textField_Search.setColumns(10);
	
		}
	public void EditRecord() {
	}
}
