/*
 * Provides a window for removing one inventory row. The user types an ID, Search ID loads that
 * row's columns into the text fields, and Delete asks for confirmation before deleting by the
 * remembered ID. The two handlers share foundId: a search sets it to the typed ID only when a row
 * matched and clears it otherwise, so Delete acts on the record last found, not on the current
 * text in the box. Each handler opens its own connection through DbConnection and closes it before
 * it finishes.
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

@SuppressWarnings("serial")
public class DeleteRecord extends JFrame {

	private JPanel deletePane;
	/**
	 * The ID box. Search ID queries with its text, while Delete only checks that it is not blank.
	 */
	private JTextField idSearchInput;
	/**
	 * A read-only field in the menu bar, used as a hint banner.
	 */
	private JTextField txtnotehereYouCan;
	private JTextField txtId;
	/**
	 * Starts as null and is replaced by every search. Delete binds it as the id parameter of its
	 * DELETE statement.
	 */
	private String foundId; //ID of the record the fields show

	/**
	 * Standalone entry point that opens this window on the event dispatch thread.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					DeleteRecord frame = new DeleteRecord();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public DeleteRecord() {
		setTitle("IDR | DELETE a record");
		setLocationRelativeTo(null);
		// The title-bar close only hides the frame, while Go Back and Cancel call dispose and
		// release it.
		setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		setBounds(100, 100, 455, 425);
		// Repeated after setBounds because setBounds moves the window back to 100,100; this call
		// centres it at its final 455x425 size.
		setLocationRelativeTo(null);
		
		JMenuBar menuBar = new JMenuBar();
		menuBar.setMaximumSize(new Dimension(0, 17));
		menuBar.setMargin(new Insets(15, 0, 0, 0));
		setJMenuBar(menuBar);
		
		JButton btnExit = new JButton("Go Back");
		btnExit.setIcon(new ImageIcon("resources/img/back.png"));
		btnExit.setMargin(new Insets(3, 14, 3, 14));
		btnExit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		menuBar.add(btnExit);
		
		txtnotehereYouCan = new JTextField();
		txtnotehereYouCan.setFont(new Font("Tahoma", Font.PLAIN, 11));
		txtnotehereYouCan.setDisabledTextColor(UIManager.getColor("Button.shadow"));
		txtnotehereYouCan.setOpaque(false);
		txtnotehereYouCan.setSelectedTextColor(UIManager.getColor("Button.foreground"));
		txtnotehereYouCan.setSelectionColor(new Color(224, 255, 255));
		txtnotehereYouCan.setEditable(false);
		txtnotehereYouCan.setText("    *Note!Here you can search for a record by ID and DELETE it.  ");
		menuBar.add(txtnotehereYouCan);
		txtnotehereYouCan.setColumns(10);
		
		deletePane = new JPanel();
		deletePane.setBackground(Color.WHITE);
		deletePane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(deletePane);
		deletePane.setLayout(null);
		
		// Starts hidden. It is shown when a search finds no row or a delete removes nothing, and
		// hidden again on a successful search.
		JLabel lblidDoNotExist = new JLabel("*ID product do not exist!");
		lblidDoNotExist.setFont(new Font("Tahoma", Font.PLAIN, 10));
		lblidDoNotExist.setBounds(143, 37, 167, 14);
		deletePane.add(lblidDoNotExist);
		lblidDoNotExist.setVisible(false);
		lblidDoNotExist.setForeground(Color.RED);
		
		JLabel lblNewLabel = new JLabel("Product Name   :");
		lblNewLabel.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblNewLabel.setHorizontalAlignment(SwingConstants.LEFT);
		lblNewLabel.setBackground(Color.WHITE);
		lblNewLabel.setBounds(36, 66, 96, 25);
		deletePane.add(lblNewLabel);
		lblNewLabel.setOpaque(true);
		
		// Locals like this are captured by the anonymous listeners below. The fields are editable,
		// but edits only change the product name shown in the confirmation and success dialogs;
		// nothing is written back to the database.
		JTextField textField_pname = new JTextField();
		textField_pname.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textField_pname.setBounds(137, 65, 200, 25);
		deletePane.add(textField_pname);
		textField_pname.setColumns(10);
		
		JLabel lblProductDescription = new JLabel("Product Description   :");
		lblProductDescription.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblProductDescription.setBounds(10, 101, 120, 25);
		deletePane.add(lblProductDescription);
		lblProductDescription.setOpaque(true);
		lblProductDescription.setHorizontalAlignment(SwingConstants.LEFT);
		lblProductDescription.setBackground(Color.WHITE);
		
		JTextField textField_pdescription = new JTextField();
		textField_pdescription.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textField_pdescription.setBounds(137, 101, 200, 25);
		deletePane.add(textField_pdescription);
		textField_pdescription.setColumns(10);
		
		JLabel lblSerialNumber = new JLabel("Serial Number   :");
		lblSerialNumber.setOpaque(true);
		lblSerialNumber.setHorizontalAlignment(SwingConstants.LEFT);
		lblSerialNumber.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblSerialNumber.setBackground(Color.WHITE);
		lblSerialNumber.setBounds(36, 137, 96, 25);
		deletePane.add(lblSerialNumber);
		
		JTextField textField_pserialn = new JTextField();
		textField_pserialn.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textField_pserialn.setColumns(10);
		textField_pserialn.setBounds(137, 139, 200, 25);
		deletePane.add(textField_pserialn);
		
		JLabel lblTotalPrice = new JLabel("Total Price   :");
		lblTotalPrice.setOpaque(true);
		lblTotalPrice.setHorizontalAlignment(SwingConstants.LEFT);
		lblTotalPrice.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblTotalPrice.setBackground(Color.WHITE);
		lblTotalPrice.setBounds(51, 173, 75, 25);
		deletePane.add(lblTotalPrice);

		JTextField textField_pprice = new JTextField();
		textField_pprice.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textField_pprice.setColumns(10);
		textField_pprice.setBounds(137, 175, 200, 25);
		deletePane.add(textField_pprice);

		JLabel lblStocknumber = new JLabel("Stock (number)   :");
		lblStocknumber.setOpaque(true);
		lblStocknumber.setHorizontalAlignment(SwingConstants.LEFT);
		lblStocknumber.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblStocknumber.setBackground(Color.WHITE);
		lblStocknumber.setBounds(27, 209, 96, 25);
		deletePane.add(lblStocknumber);

		JTextField textField_pstock = new JTextField();
		textField_pstock.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textField_pstock.setColumns(10);
		textField_pstock.setBounds(137, 211, 200, 25);
		deletePane.add(textField_pstock);

		JLabel lblPackages = new JLabel("Total Packages   :");
		lblPackages.setOpaque(true);
		lblPackages.setHorizontalAlignment(SwingConstants.LEFT);
		lblPackages.setFont(new Font("Tahoma", Font.PLAIN, 11));
		lblPackages.setBackground(Color.WHITE);
		lblPackages.setBounds(28, 245, 96, 25);
		deletePane.add(lblPackages);
		
		JPanel panel = new JPanel();
		panel.setBackground(new Color(153, 204, 255));
		panel.setBounds(778, 42, -125, 120);
		deletePane.add(panel);
		panel.setLayout(null);
		
		JTextField textField_packages = new JTextField();
		textField_packages.setFont(new Font("Tahoma", Font.PLAIN, 12));
		textField_packages.setColumns(10);
		textField_packages.setBounds(137, 247, 200, 25);
		deletePane.add(textField_packages);
		
		JButton btnDelete = new JButton("Delete");
		btnDelete.addActionListener(new ActionListener() {
			// The connection is opened before the input is checked, so even a blank input opens
			// one, and the close at the end then releases it.
			public void actionPerformed(ActionEvent event) {
				Connection dbConnectionSession = null;
				try {
					// If the connection cannot be opened, the handler returns at once, so the code
					// below always has a connection to use.
					dbConnectionSession = DbConnection.DbConnection();
				} catch (SQLException e1) {
					e1.printStackTrace();
					return;
				}
				String getInput = idSearchInput.getText();
				// Only checks that the box is not blank. The row removed is foundId from the last
				// successful search: if ID 7 was found and the user then types 9 without
				// searching, Delete still targets 7.
				if ("".equals(getInput.trim())) {
					ImageIcon errorImage = new ImageIcon("resources/img/error.png");
					JOptionPane.showMessageDialog(null, "*Empty search input!" + "\n" + "*Please try again!", "(Error 852)", JOptionPane.INFORMATION_MESSAGE, errorImage);
				} else {
					try {
						// The first label maps to YES_OPTION (0) and the second to NO_OPTION (1).
						// Closing the dialog returns CLOSED_OPTION (-1), which matches neither
						// branch, so nothing happens.
						Object[] yesNoOptionClicked = { "Yes", "Cancel" };
						int selectOption = JOptionPane.showOptionDialog(null,
								"Are you sure you want" + "\n" + "to DELETE '" + textField_pname.getText() + "'?", "DELETE?",
								JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, yesNoOptionClicked, yesNoOptionClicked[0]);
						if (selectOption == JOptionPane.YES_OPTION) {
							// The ID is bound as a parameter rather than concatenated into the SQL
							// text.
							String queryInventory1 = "DELETE from inventory where id=?";
							PreparedStatement prpStmt1 = dbConnectionSession.prepareStatement(queryInventory1);
							prpStmt1.setString(1, foundId);
							// executeUpdate returns the number of deleted rows. A result of 0
							// means no row had that id, for example one removed elsewhere after
							// the search, so the not-found label appears instead of the success
							// dialog.
							if (prpStmt1.executeUpdate() == 0) {
								lblidDoNotExist.setVisible(true);
							} else {
								ImageIcon recordDeleted = new ImageIcon("resources/img/imgsuccess1.png");
								// The product name is read for the message before the fields are
								// cleared below.
								JOptionPane.showMessageDialog(null, "RECORD!" + textField_pname.getText() + "," + " has been DELETED!", "Process Completed!", JOptionPane.ERROR_MESSAGE, recordDeleted);
								textField_pname.setText(null);
								textField_pdescription.setText(null);
								textField_pserialn.setText(null);
								textField_pprice.setText(null);
								textField_pstock.setText(null);
								textField_packages.setText(null);
							}
						}else if (selectOption == JOptionPane.NO_OPTION) {
			                JOptionPane.showMessageDialog(null, "Process canceled!", "Canceled!", JOptionPane.ERROR_MESSAGE);
						}
					} catch (SQLException err) {
						err.printStackTrace();
					}
				}
				// Reached on every path after a successful connect, including blank input and
				// cancel. An SQLException from prepare or execute is printed in the catch above,
				// so control still reaches this close.
				try {
					dbConnectionSession.close();
				} catch (SQLException err) {
					err.printStackTrace();
				}
			}
		});
		btnDelete.setForeground(Color.WHITE);
		btnDelete.setBorder(UIManager.getBorder("Button.border"));
		btnDelete.setBackground(new Color(178, 34, 34));
		btnDelete.setBounds(137, 298, 89, 30);
		deletePane.add(btnDelete);
		
		JButton btnCancel = new JButton("Cancel");
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		btnCancel.setBounds(248, 298, 89, 30);
		deletePane.add(btnCancel);
		
		JPanel panel_1 = new JPanel();
		panel_1.setBounds(0, 0, 439, 52);
		deletePane.add(panel_1);
		panel_1.setLayout(null);
		
		JButton btnSearchId = new JButton("Search ID");
		// A mouse listener rather than an action listener, so only mouse clicks trigger the
		// search; activating the button from the keyboard does not.
		btnSearchId.addMouseListener(new MouseAdapter() {

			public void mouseClicked(MouseEvent event) {
				String querySearchInput = idSearchInput.getText();
				Connection dbConnectionSession = null;
				try {
					dbConnectionSession = DbConnection.DbConnection();
					DbConnection.createStatement();
					String queryInventory = "select * from inventory where id =?";
					// The typed ID is bound as a parameter, not spliced into the query.
					PreparedStatement prpStmt = dbConnectionSession.prepareStatement(queryInventory);
					prpStmt.setString(1, querySearchInput);
					ResultSet resultExecute = prpStmt.executeQuery();
					// Only the first matching row is read.
					if (resultExecute.next() ) {
							lblidDoNotExist.setVisible(false);
							// The only place foundId gets a value, and only on a match, so Delete
							// targets exactly the row now shown.
							foundId = querySearchInput;
							// Each column is read with getString, so numeric columns such as price
							// and stock appear in their text form.
							String productName = resultExecute.getString ("product");
							textField_pname.setText(productName);
							String productDescription = resultExecute.getString ("description");
							textField_pdescription.setText(productDescription);
							String productSerialNumber = resultExecute.getString ("serial_number");
							textField_pserialn.setText(productSerialNumber);
							String productPrice = resultExecute.getString ("total_price");
							textField_pprice.setText(productPrice);
							String productStock = resultExecute.getString ("stock");
							textField_pstock.setText(productStock);
							String productTotalPackages = resultExecute.getString ("total_packages");
							textField_packages.setText(productTotalPackages);
					} else { 
						// On no match, foundId and every field are cleared, so data from an
						// earlier search cannot be deleted by mistake.
						lblidDoNotExist.setVisible(true);
						foundId = null;
						textField_pname.setText(null);
						textField_pdescription.setText(null);
						textField_pserialn.setText(null);
						textField_pprice.setText(null);
						textField_pstock.setText(null);
						textField_packages.setText(null);
					}
					// This check runs after the query, so a blank ID is still searched first. If
					// that matched nothing, the fields were already cleared above. The dialog then
					// reports the empty input, and the not-found label is hidden so the two
					// messages do not overlap.
					if ("".equals(querySearchInput.trim())) { 
						 ImageIcon errorImage = new ImageIcon("resources/img/error.png");
						 JOptionPane.showMessageDialog(null, "*Empty search input!" + "\n" + "*Please try again!", "(Error 852)", JOptionPane.INFORMATION_MESSAGE, errorImage);
						 lblidDoNotExist.setVisible(false);
					}		
				} catch (Exception e) { 
					
				}finally {
					// Closing in finally releases the connection on every path, and exceptions
					// from the close are caught as well.
					try {
						dbConnectionSession.close();
					} catch (Exception err) {
					}
				}
			}
		});
		btnSearchId.setBackground(new Color(102, 205, 170));
		btnSearchId.setBounds(246, 11, 95, 25);
		panel_1.add(btnSearchId);
		
		// The search box sits in the top panel; txtId to its left acts as its caption.
		idSearchInput = new JTextField();
		idSearchInput.setBounds(150, 12, 86, 25);
		panel_1.add(idSearchInput);
		idSearchInput.setColumns(10);
		
		// A borderless, non-editable field styled as the "ID :" caption, not an input.
		txtId = new JTextField();
		txtId.setForeground(Color.LIGHT_GRAY);
		txtId.setBorder(null);
		txtId.setEditable(false);
		txtId.setHorizontalAlignment(SwingConstants.CENTER);
		txtId.setSelectionColor(Color.LIGHT_GRAY);
		txtId.setText("ID :");
		txtId.setBounds(122, 13, 26, 20);
		panel_1.add(txtId);
		txtId.setColumns(10);
	}
}
