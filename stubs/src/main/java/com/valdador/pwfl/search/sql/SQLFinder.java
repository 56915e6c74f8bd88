// Stand-in for the platform that loads the plug-in: runs SQL on the internal database
// and filters, sorts, pages and counts the rows of its stand-in tables.
package com.valdador.pwfl.search.sql;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.talrarex.CUF.util.extension.InternalDataBase;
import com.valdador.pwfl.search.CountedResult;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class SQLFinder {

	private static final ObjectMapper mapper = new ObjectMapper();

	public <T> CountedResult<T> find(String query, Class<T> returnType, Integer start, Integer limit) {
		return run(query, new ArrayList<Object>(), returnType, start, limit);
	}

	public static <T> CountedResult<T> findIn(String table, Map<String, Object> filters, Map<String, String> sorters, Integer start, Integer limit, Class<T> type) {
		StringBuilder sql = new StringBuilder("select * from " + table + " where 1 = 1");
		List<Object> params = new ArrayList<Object>();
		for (Map.Entry<String, Object> filter : filters.entrySet()) {
			sql.append(" and ").append(column(filter.getKey())).append(" = ?");
			params.add(filter.getValue());
		}
		String by = " order by ";
		for (Map.Entry<String, String> sorter : sorters.entrySet()) {
			sql.append(by).append(column(sorter.getKey())).append("desc".equalsIgnoreCase(sorter.getValue()) ? " desc" : " asc");
			by = ", ";
		}
		return run(sql.toString(), params, type, start, limit);
	}

	private static String column(String name) {
		return '"' + name.toUpperCase().replace("\"", "") + '"';
	}

	private static <T> CountedResult<T> run(String sql, List<Object> params, Class<T> type, Integer start, Integer limit) {
		List<T> data = new ArrayList<T>();
		int total = 0;
		int from = start == null ? 0 : start;
		try (Connection con = InternalDataBase.connect(); PreparedStatement ps = con.prepareStatement(sql)) {
			for (int i = 0; i < params.size(); i++)
				ps.setObject(i + 1, params.get(i));
			ResultSet rs = ps.executeQuery();
			ResultSetMetaData md = rs.getMetaData();
			while (rs.next()) {
				if (total++ < from || (limit != null && data.size() >= limit))
					continue;
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				for (int c = 1; c <= md.getColumnCount(); c++)
					row.put(md.getColumnLabel(c).toLowerCase(), rs.getObject(c));
				data.add(mapper.convertValue(row, type));
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
		return new CountedResult<T>(total, data);
	}
}
