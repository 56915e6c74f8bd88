// Stand-in for the platform that loads the plug-in: a finder that a component built on the plug-in
// supplies by class name, over the document classes.
package com.valdador.pwfl.archive;

import com.valdador.cuf.search.custom.SimpleDataFinder;
import com.valdador.pwfl.search.CountedResult;
import com.valdador.pwfl.search.sql.SQLFinder;

import java.util.Map;

public class DocClassFinder implements SimpleDataFinder {

	@SuppressWarnings("unchecked")
	public CountedResult<Map<String, Object>> find(Map<String, Object> filters, Map<String, String> sorters, Integer start, Integer limit) {
		return SQLFinder.findIn("doc_classes", filters, sorters, start, limit, (Class<Map<String, Object>>) (Class<?>) Map.class);
	}
}
