/*
 * Changes a file row's description with one SQL update on a fresh connection, and turns any
 * SQLException into an unchecked CUFServiceException that holds only the message.
 */
package com.valdador.cuf.archive;

import com.talrarex.CUF.util.extension.InternalDataBase;
import com.valdador.cuf.exception.CUFServiceException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.stereotype.Component;

@Component
public class DocumentHelper {

	public void changeDescription(Long fileId, String description) {
		// Try-with-resources closes both the statement and the connection, even when the update
		// fails.
		try (Connection con = InternalDataBase.connect();
				PreparedStatement ps = con.prepareStatement("update files set description = ? where id = ?")) {
			ps.setString(1, description);
			// A null fileId fails here with a NullPointerException while unboxing, and that
			// exception is not caught.
			ps.setLong(2, fileId);
			// The count of changed rows is ignored, so an unknown id raises no error.
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new CUFServiceException("Can't change description of file " + fileId + ": " + e.getMessage());
		}
	}
}
