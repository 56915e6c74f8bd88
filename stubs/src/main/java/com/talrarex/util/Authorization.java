// Stand-in for the platform that loads the plug-in.
package com.talrarex.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class Authorization {

    public static int checkRight(Connection con, String rightName, String userId, boolean inherited, boolean skipGroupCheck) throws SQLException {
        try (PreparedStatement ps = con.prepareStatement("select 1 from rights where user_id = ? and right_name = ?")) {
            ps.setString(1, userId);
            ps.setString(2, rightName);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? 1 : -1;
            }
        }
    }
}
