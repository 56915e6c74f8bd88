/*
 * Runs the given SQL statements in order on one fresh connection, and the first failure stops the
 * rest. JDBC connections start in auto-commit mode, so each statement commits on its own.
 */
package com.valdador.cuf;

import com.talrarex.CUF.util.extension.InternalDataBase;

import java.sql.Connection;
import java.sql.Statement;

public class HostTables {

	public static void insert(String... sqls) throws Exception {
		try (Connection con = InternalDataBase.connect(); Statement st = con.createStatement()) {
			for (String sql : sqls)
				st.execute(sql);
		}
	}
}
