/*
 * Search request for processes: the inherited filters, sorters and paging, plus a process
 * definition id and a joins list that starts empty.
 */
package com.valdador.cuf.web.dto.query;

import com.valdador.cuf.search.custom.SimpleQueryDefinition;

import java.util.ArrayList;
import java.util.List;

public class ProcessQueryDto extends SimpleQueryDefinition {

	private String processDefId;

	private List<String> joins = new ArrayList<String>();

	public String getProcessDefId() {
		return processDefId;
	}

	public List<String> getJoins() {
		return joins;
	}
}
