// Stand-in for the platform that loads the plug-in.
package com.valdador.pwfl.archive;

import com.valdador.pwfl.search.CountedResult;
import com.valdador.pwfl.search.sql.SQLFinder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class DocumentFinder {

	public CountedResult<WfDocument> findByIndexes(Long documentClassId, Map<String, Object> filters, Map<String, String> sorters, Integer start, Integer limit, List<String> joins) {
		Map<String, Object> indexes = new LinkedHashMap<String, Object>(filters);
		indexes.put("doc_class_id", documentClassId);
		return SQLFinder.findIn("files", indexes, sorters, start, limit, WfDocument.class);
	}
}
