import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.border.MatteBorder;

/**
 * Start frame that checks a username and password against the users table and opens
 * RegistrationForm when they match.
 */
public class LoginScreen extends JFrame {

	private JTextField textField;
	private JPasswordField passwordField;
	private JLabel lblInvalidUsernameOr; //Declares the JLavble "Invalid username or password" in global
	/**
	 * Assigned only in main. The login handler disposes this instance after a match.
	 */
	private static LoginScreen frame; //Declares the LoginScreen frame in global
	
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					frame = new LoginScreen();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public LoginScreen() {
		setResizable(false);
		setTitle("IDR v1.01");
		getContentPane().setBackground(new Color(211, 211, 211));
		setBackground(Color.WHITE);
		setLocationRelativeTo(null);
		// Closing this window ends the whole application, unlike EditRecord, which only hides
		// itself.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 850, 600);
		// Centred again after setBounds, so centring uses the final 850x600 size.
		setLocationRelativeTo(null);
		
		//Menubar
		JMenuBar menuBar = new JMenuBar();
		setJMenuBar(menuBar);
		//Menu item
		//Exit button
		JMenu mnExit = new JMenu("Menu");
		menuBar.add(mnExit);
		
		JButton btnNewButton = new JButton("Exit");
		btnNewButton.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// Ends the JVM at once, closing every open frame.
				System.exit(0);
			}
		});
		mnExit.add(btnNewButton);
		
		//Menu item
		//About button
		JMenu menu = new JMenu("Help");
		menuBar.add(menu);
		
		JButton button = new JButton("About");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new AboutPopUp(); //Introduced the AboutPopUp class to implement the "About" panel
				AboutPopUp.PopUpAbout(); //Specific method in AboutPopUp class.
			}
		});
		menu.add(button);
		
		// With no layout manager, every component below is placed only by its setBounds rectangle.
		getContentPane().setLayout(null);
		
		JPanel panel = new JPanel();
		panel.setBorder(new MatteBorder(1, 1, 1, 1, Color.BLACK));
		panel.setBounds(67, 145, 700, 250);
		getContentPane().add(panel);
		panel.setLayout(null);
		
		JLabel idrLogoImg = new JLabel("");
		idrLogoImg.setBounds(10, 36, 152, 68);
		idrLogoImg.setIcon(new ImageIcon("resources/img/idrlogo.png"));
		panel.add(idrLogoImg);
		
		JLabel lblIdrDatabase = new JLabel("IDR Database");
		lblIdrDatabase.setBounds(172, 36, 312, 27);
		panel.add(lblIdrDatabase);
		lblIdrDatabase.setForeground(Color.DARK_GRAY);
		lblIdrDatabase.setFont(new Font("Tahoma", Font.BOLD, 25));
		
		JLabel lblNewLabel = new JLabel("Username");
		lblNewLabel.setBounds(173, 95, 60, 22);
		lblNewLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
		panel.add(lblNewLabel);
		
		JLabel lblPassword = new JLabel("Password");
		lblPassword.setBounds(173, 135, 60, 22);
		lblPassword.setFont(new Font("Tahoma", Font.PLAIN, 12));
		panel.add(lblPassword);
		
		textField = new JTextField();
		textField.setBounds(245, 95, 209, 22);
		panel.add(textField);
		textField.setColumns(10);
		
		passwordField = new JPasswordField();
		passwordField.setBounds(245, 135, 209, 22);
		panel.add(passwordField);
		
		lblInvalidUsernameOr = new JLabel("*Invalid username or password!Try again!");
		// Shares its position with the empty-input label below. The handler shows at most one of
		// the two at a time.
		lblInvalidUsernameOr.setBounds(245, 162, 239, 14);
		lblInvalidUsernameOr.setVisible(false);
		lblInvalidUsernameOr.setForeground(Color.RED);
		panel.add(lblInvalidUsernameOr);
		
		JLabel lblemptyInputsallFields = new JLabel("*Empty inputs.All fields are required!");
		lblemptyInputsallFields.setBounds(245, 162, 209, 14);
		lblemptyInputsallFields.setVisible(false);
		lblemptyInputsallFields.setForeground(Color.RED);
		panel.add(lblemptyInputsallFields);
		
		JButton btnNewButton_1 = new JButton("Login"); //Login button
		btnNewButton_1.setBounds(245, 182, 209, 23);
		//ActionListener Code-Login button
		btnNewButton_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				/* On "LOGIN" click event, the program will perform a search for the specified input that user wrote in the
				 * Texfields "Username" and "Password"
				 */
				PreparedStatement statement = null; 
				String sqlcon = null;
				ResultSet res = null;
				try {
					// A new connection is opened on every Login click.
					Connection DbCon = DriverManager
							.getConnection("jdbc:mysql://localhost:3306/idr", "localhost", "");
					//The connection method to specify database if can log into the system.
					String username = textField.getText(); //Input for the session log method.
					String password = passwordField.getText(); //Input for the session log for the user.

					// Both inputs are bound as parameters, so they are compared as values and are
					// not part of the SQL text.
					sqlcon = "SELECT * FROM users WHERE username =? and password = ?";

					statement = DbCon.prepareStatement(sqlcon);
					statement.setString(1, username);
					statement.setString(2, password);
					res = statement.executeQuery();
					
					//After the process completed, the program will check results in the database.
					/* If a row in the table "users" matches both the username and the password
					 * inputs, the program will proceed to the registration form.
					 */
					if (res.next() == (username.equals(username)) && password.equals(password)) {
								lblInvalidUsernameOr.setVisible(false); //"invalid username or password!"Visibility to false
								ImageIcon successLogin = new ImageIcon("resources/img/imgsuccess1.png");
				                JOptionPane.showMessageDialog(null,"Login successful.Welcome "+username+"!", "Success login!", JOptionPane.INFORMATION_MESSAGE, successLogin);
								RegistrationForm newRegisterMenu = new RegistrationForm(); //Declares the RegisterMenu Frame
								newRegisterMenu.setVisible(true);	//Sets the RegisterMenu new frame to Visible: true
								// The registration form is shown before the login frame is
								// disposed.
								frame.dispose();	//Closes the login frame
					}
					
					//Condition for Empty registration inputs"
					if("".equals(username.trim()) | "".equals(password.trim())){ 
						ImageIcon errorLogin = new ImageIcon("resources/img/error.png");
	                    JOptionPane.showMessageDialog(null,"*Empty inputs.All fields are required!\n*Please try again!", "(Error 45)", JOptionPane.INFORMATION_MESSAGE, errorLogin
	                    );
	                    lblemptyInputsallFields.setVisible(true);
	                    lblInvalidUsernameOr.setVisible(false);
					}else{
						lblInvalidUsernameOr.setVisible(true); //If the input login credentials are wrong then the lable "*Invalid username or password" appears.	
						lblemptyInputsallFields.setVisible(false);
					}
					res.close(); //If everything run as it should be and the code not detect any error the resultSet is closed		
				} catch (Exception exc) { //Exception prevention
					exc.printStackTrace();
				}	
			}	
		});
		panel.add(btnNewButton_1);
		
		JLabel lblPleaseLoginIf = new JLabel("Please login.If you experience any problems login in, contact your supervisor.");
		lblPleaseLoginIf.setFont(new Font("Tahoma", Font.PLAIN, 12));
		lblPleaseLoginIf.setBounds(173, 65, 465, 14);
		// Being disabled draws the label in grey, as a hint rather than a control.
		lblPleaseLoginIf.setEnabled(false);
		panel.add(lblPleaseLoginIf);
		
		JLabel lblCreatedByAdk = new JLabel("Created by Sample Crew.Northfield Academy 2018-19");
		lblCreatedByAdk.setEnabled(false);
		lblCreatedByAdk.setFont(new Font("Tahoma", Font.PLAIN, 10));
		lblCreatedByAdk.setBounds(242, 225, 268, 14);
		panel.add(lblCreatedByAdk);
	}
	private static void addPopup(Component component, final JPopupMenu popup) {
		
	}
}
