/*
 * Search request for documents: the inherited filters, sorters and paging, plus a document class
 * id and a joins list that starts empty.
 */
package com.valdador.cuf.web.dto.query;

import com.valdador.cuf.search.custom.SimpleQueryDefinition;

import java.util.ArrayList;
import java.util.List;

public class DocumentQueryDto extends SimpleQueryDefinition {

	private Long documentClassId;

	private List<String> joins = new ArrayList<String>();

	public Long getDocumentClassId() {
		return documentClassId;
	}

	public List<String> getJoins() {
		return joins;
	}
}
