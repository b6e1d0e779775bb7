/*
 * Stand-in for the rs2xml library (net.proteanit.sql.DbUtils), which no
 * reachable registry serves. It holds only the member IDR calls: it turns a
 * ResultSet into a TableModel whose columns are the result's column labels
 * and whose rows are all the rows read from it.
 */
package net.proteanit.sql;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class DbUtils {

	public static TableModel resultSetToTableModel(ResultSet rs) {
		try {
			ResultSetMetaData meta = rs.getMetaData();
			int columnCount = meta.getColumnCount();
			Vector<String> columnNames = new Vector<String>();
			for (int column = 1; column <= columnCount; column++) {
				columnNames.add(meta.getColumnLabel(column));
			}
			Vector<Vector<Object>> rows = new Vector<Vector<Object>>();
			while (rs.next()) {
				Vector<Object> row = new Vector<Object>();
				for (int column = 1; column <= columnCount; column++) {
					row.add(rs.getObject(column));
				}
				rows.add(row);
			}
			return new DefaultTableModel(rows, columnNames);
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}
}
