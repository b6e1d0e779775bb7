/*
 * Opens JDBC connections to a local MySQL database. The main method is a standalone check that
 * prints rows of a users table. The DbConnection method is the factory the windows call for each
 * operation, and the caller owns and must close the returned connection.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

class DbConnection {
	public static void main(String[] args) {

		try {
			Connection DbCon = DriverManager.getConnection("jdbc:mysql://localhost:3306/idr","localhost","");
			Statement stmt = DbCon.createStatement();
			ResultSet res = stmt.executeQuery("select * from users");
			while (res.next()) {
				System.out.println("user: " + res.getString("username") + " -> " +
						           "register time: " + res.getString("time"));
				if(res.getString("username") == null)
					System.out.println("Query Failure");
			}
			
			
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	public static Connection DbConnection() throws SQLException {
		// The URL options turn off legacy date-time handling and truncation errors, and set the
		// session SQL mode on each new connection.
		Connection DbCon = DriverManager.getConnection("jdbc:mysql://localhost/idr?" + "user=root&password=&" + "useLegacyDatetimeCode=false&sessionVariables=sql_mode='NO_ENGINE_SUBSTITUTION'&" +
		"jdbcCompliantTruncation=false");
		return DbCon;
	}

	public static Statement createStatement() {
		return null;
	}

	public PreparedStatement prepareStatement(String sqlcon) {
		return null;
	}
}
