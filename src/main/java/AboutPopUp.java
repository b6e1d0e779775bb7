/*
 * Shows a small, fixed-size about window with the application title, credits, a rights notice and
 * a clickable link that opens in the system browser. The static PopUpAbout method queues
 * construction on the Swing event dispatch thread. There the constructor builds every component
 * through initialize, and the frame is then made visible. Layout is absolute: each label has pixel
 * coordinates inside one bordered panel, so moving or adding a label means editing bounds by hand.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

public class AboutPopUp {

	/**
	 * The window that initialize builds. PopUpAbout reads it right after construction to show it,
	 * so it must be assigned before the constructor returns.
	 */
	private JFrame frmAboutIdrProject;
	
	/**
	 * Each call creates a new, independent window, so repeated calls open several about boxes
	 * rather than reusing one.
	 */
	public static void PopUpAbout() {
		// Swing components should be created and shown on the event dispatch thread, so the work
		// is queued instead of run on the caller's thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					AboutPopUp window = new AboutPopUp();
					window.frmAboutIdrProject.setVisible(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
			}
		});
	}
	
	public AboutPopUp() {
		initialize();
	}
	
	private void initialize() {
		frmAboutIdrProject = new JFrame();
		frmAboutIdrProject.setTitle("About IDR");
		frmAboutIdrProject.setBounds(100, 100, 300, 300);
		// Closing the about box disposes only this frame and leaves the rest of the program
		// running.
		frmAboutIdrProject.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// With a null layout every child needs explicit bounds, or it stays zero-sized and is not
		// seen.
		frmAboutIdrProject.getContentPane().setLayout(null);
		// Called after setBounds, so the 300x300 size is kept while the 100,100 origin is replaced
		// by a position centred on the screen.
		frmAboutIdrProject.setLocationRelativeTo(null);
		
		JPanel panel = new JPanel();
		panel.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		// Labels below span the panel's full 264-pixel width, so their centred text is centred in
		// the panel.
		panel.setBounds(10, 11, 264, 239);
		frmAboutIdrProject.getContentPane().add(panel);
		panel.setLayout(null);
		
		JLabel lblIdrProject = new JLabel("IDR Project");
		lblIdrProject.setFont(new Font("Monospaced", Font.BOLD, 15));
		lblIdrProject.setBackground(Color.BLACK);
		lblIdrProject.setHorizontalAlignment(SwingConstants.CENTER);
		lblIdrProject.setBounds(0, 5, 264, 26);
		panel.add(lblIdrProject);
		
		JLabel lblCreatedBy = new JLabel("Created By");
		lblCreatedBy.setFont(new Font("Monospaced", Font.PLAIN, 11));
		// A disabled label paints in the look-and-feel's greyed text colour, which marks this line
		// as secondary text.
		lblCreatedBy.setEnabled(false);
		lblCreatedBy.setHorizontalAlignment(SwingConstants.CENTER);
		lblCreatedBy.setBounds(0, 50, 264, 14);
		panel.add(lblCreatedBy);
		
		JLabel lblAdkTeam = new JLabel("ADK Team");
		lblAdkTeam.setFont(new Font("Monospaced", Font.PLAIN, 15));
		lblAdkTeam.setHorizontalAlignment(SwingConstants.CENTER);
		lblAdkTeam.setBounds(0, 64, 264, 14);
		panel.add(lblAdkTeam);
		
		JLabel lblVersion = new JLabel("Version : 1.01");
		lblVersion.setFont(new Font("Monospaced", Font.PLAIN, 11));
		lblVersion.setEnabled(false);
		// Placed at y 25, between the title at 5 and the credits heading at 50, even though it is
		// added later; under a null layout the add order does not decide position.
		lblVersion.setBounds(0, 25, 264, 14);
		lblVersion.setHorizontalAlignment(SwingConstants.CENTER);
		panel.add(lblVersion);
		
		JLabel lblFirstMember = new JLabel("Jordan Blake");
		lblFirstMember.setFont(new Font("Monospaced", Font.PLAIN, 11));
		lblFirstMember.setHorizontalAlignment(SwingConstants.CENTER);
		lblFirstMember.setBounds(0, 95, 264, 14);
		panel.add(lblFirstMember);
		
		JLabel lblSecondMember = new JLabel("Morgan Reyes");
		lblSecondMember.setFont(new Font("Monospaced", Font.PLAIN, 11));
		lblSecondMember.setHorizontalAlignment(SwingConstants.CENTER);
		lblSecondMember.setBounds(0, 110, 264, 14);
		panel.add(lblSecondMember);
		
		JLabel lblThirdMember = new JLabel("Casey Linden");
		lblThirdMember.setFont(new Font("Monospaced", Font.PLAIN, 11));
		lblThirdMember.setHorizontalAlignment(SwingConstants.CENTER);
		lblThirdMember.setBounds(0, 125, 264, 14);
		panel.add(lblThirdMember);
		
		JLabel lblAllRightsReserved = new JLabel("All rights reserved\u00A9");
		lblAllRightsReserved.setFont(new Font("Monospaced", Font.PLAIN, 11));
		lblAllRightsReserved.setEnabled(false);
		lblAllRightsReserved.setHorizontalAlignment(SwingConstants.CENTER);
		lblAllRightsReserved.setBounds(0, 150, 264, 14);
		panel.add(lblAllRightsReserved);
		
		JLabel lblAdkTeam_1 = new JLabel("ADK team 2018-19 city unity college");
		lblAdkTeam_1.setFont(new Font("Monospaced", Font.PLAIN, 11));
		lblAdkTeam_1.setEnabled(false);
		lblAdkTeam_1.setHorizontalAlignment(SwingConstants.CENTER);
		lblAdkTeam_1.setBounds(0, 165, 264, 14);
		panel.add(lblAdkTeam_1);
		
		JLabel lblIdrtermsServices = new JLabel("IDR Terms of Service");
		lblIdrtermsServices.setHorizontalAlignment(SwingConstants.CENTER);
		lblIdrtermsServices.setFont(new Font("Monospaced", Font.PLAIN, 11));
		lblIdrtermsServices.setBounds(0, 200, 264, 14);
		panel.add(lblIdrtermsServices);
		
		JLabel lblHttpswwwidrprojectcom = new JLabel("https://idr.example/");
		// The label works as a link: a click asks the platform desktop to open the address in the
		// default browser.
		lblHttpswwwidrprojectcom.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent arg0) {
				try { 
					// Desktop.browse takes a URI, hence the toURI conversion. Any exception is
					// caught below, so a click that cannot open a browser simply has no effect.
					Desktop.getDesktop().browse(new URL("https://idr.example/").toURI());
				}catch(Exception e) {
				}
			}
		});
		// The HTML anchor only supplies link styling; navigation comes from the mouse listener
		// above. The text given to the constructor is replaced here.
		lblHttpswwwidrprojectcom.setText("<html><a href>https://idr.example/</a></html>");
		lblHttpswwwidrprojectcom.setCursor(new Cursor(Cursor.HAND_CURSOR));
		lblHttpswwwidrprojectcom.setHorizontalAlignment(SwingConstants.CENTER);
		lblHttpswwwidrprojectcom.setFont(new Font("Monospaced", Font.PLAIN, 11));
		lblHttpswwwidrprojectcom.setBounds(0, 215, 265, 14);
		panel.add(lblHttpswwwidrprojectcom);
	}

}
