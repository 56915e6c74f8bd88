// Stand-in for the platform that loads the plug-in.
package com.valdador.pwfl.archive;

import com.talrarex.CUF.util.extension.InternalDataBase;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.stereotype.Service;

@Service
public class FileService {

	public void deleteFile(Long id) {
		try (Connection con = InternalDataBase.connect(); PreparedStatement ps = con.prepareStatement("delete from files where id = ?")) {
			ps.setLong(1, id);
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}
}
