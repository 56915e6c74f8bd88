/*
 * Opens plain JDBC connections with the URL, user and password taken from Hibernate's environment
 * properties, and closes them again.
 */
package com.talrarex.CUF.util.extension;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import org.hibernate.cfg.Environment;

public class InternalDataBase {

    public static Connection connect() throws SQLException {
        Properties p = Environment.getProperties();
        // Every call opens a new connection, and the caller owns it and must close it.
        return DriverManager.getConnection(p.getProperty(Environment.URL), p.getProperty(Environment.USER), p.getProperty(Environment.PASS));
    }

    public static void distconnect(Connection con) throws SQLException {
        // A null connection is accepted and ignored.
        if (con != null)
            con.close();
    }
}
