// Stand-in for the platform that loads the plug-in.
package com.valdador.pwfl.workflow.process;

import com.valdador.pwfl.search.CountedResult;
import com.valdador.pwfl.search.sql.SQLFinder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class ProcessFinder {

	public CountedResult<Process> findByIndexes(String processDefId, Map<String, Object> filters, Map<String, String> sorters, Integer start, Integer limit, List<String> joins) {
		Map<String, Object> indexes = new LinkedHashMap<String, Object>(filters);
		indexes.put("process_def_id", processDefId);
		return SQLFinder.findIn("processes", indexes, sorters, start, limit, Process.class);
	}
}
