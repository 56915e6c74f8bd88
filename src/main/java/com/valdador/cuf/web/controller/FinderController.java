/*
 * Exposes HTTP POST endpoints under cuf/finder that take a query from the request body and pass it
 * directly to one search backend: Hibernate queries, a SimpleDataFinder looked up by class name,
 * raw SQL, process instances by index, or documents by index. Every variant except the root path
 * returns a CountedResult, and paging always comes from the start and limit values in the request.
 * The controller keeps no state of its own; all results come from the injected finders.
 */
package com.valdador.cuf.web.controller;

import com.valdador.cuf.data.DataFinderHelper;
import com.valdador.cuf.search.custom.SimpleDataFinder;
import com.valdador.cuf.search.custom.SimpleQueryDefinition;
import com.valdador.cuf.search.hibernate.HibernateFinder;
import com.valdador.cuf.search.hibernate.HibernateQueryDefinition;
import com.valdador.cuf.web.dto.query.DocumentQueryDto;
import com.valdador.cuf.web.dto.query.ProcessQueryDto;
import com.valdador.cuf.web.dto.query.SimpleQueryDto;
import com.valdador.cuf.web.dto.query.SqlQueryDto;
import com.valdador.pwfl.archive.DocumentFinder;
import com.valdador.pwfl.search.CountedResult;
import com.valdador.pwfl.search.sql.SQLFinder;
import com.valdador.pwfl.workflow.process.ProcessFinder;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "cuf/finder")
public class FinderController {
	
	@Autowired
	private HibernateFinder hibernateFinder;
	
	@Autowired
	private DataFinderHelper dataFinderHelper;
	
	@Autowired
	private SQLFinder sqlFinder;
	
	@Autowired
	private DocumentFinder documentFinder;
	
	@Autowired
	private ProcessFinder processFinder;
	
	/**
	 * The root path returns a plain list for a Hibernate query, while /hibernate runs the same
	 * kind of query and returns a CountedResult.
	 */
	@RequestMapping(method = RequestMethod.POST)
	@ResponseBody
	public List<?> find(@RequestBody HibernateQueryDefinition query) {
		return hibernateFinder.find(query);
	}
	
	@RequestMapping(value="/hibernate", method = RequestMethod.POST)
	@ResponseBody
	public CountedResult<?> findCounted(@RequestBody HibernateQueryDefinition query) {
		return hibernateFinder.findCounted(query);
	}
	
	@RequestMapping(value="/simple", method = RequestMethod.POST)
	@ResponseBody
	public CountedResult<?> find(@RequestBody SimpleQueryDto dto) {
		// The bean found by class name is cast to SimpleDataFinder, so a name that resolves to any
		// other type fails with a ClassCastException.
		SimpleDataFinder dc = (SimpleDataFinder) dataFinderHelper.find(dto.getClassName());
		SimpleQueryDefinition query = dto.getQuery();
		
		return dc.find(query.getFilters(), query.getSorters(), query.getStart(), query.getLimit());
	}
	
	@RequestMapping(value="/sql", method = RequestMethod.POST)
	@ResponseBody
	public CountedResult<?> find(@RequestBody SqlQueryDto dto) {
		return sqlFinder.find(dto.getQuery(), dto.getReturnType(), dto.getStart(), dto.getLimit());
	}
	
	@RequestMapping(value="/process", method = RequestMethod.POST)
	@ResponseBody
	public CountedResult<?> find(@RequestBody ProcessQueryDto dto) {
		// Process and document searches also take joins from the request and are scoped by the
		// process definition id or the document class id.
		return processFinder.findByIndexes(dto.getProcessDefId(), dto.getFilters(), dto.getSorters(), 
				dto.getStart(), dto.getLimit(), dto.getJoins());
	}
	
	@RequestMapping(value="/document", method = RequestMethod.POST)
	@ResponseBody
	public CountedResult<?> find(@RequestBody DocumentQueryDto dto) {
		return documentFinder.findByIndexes(dto.getDocumentClassId(), dto.getFilters(), dto.getSorters(), dto.getStart(), dto.getLimit(), dto.getJoins());
	}
	
	/**
	 * Echoes the test request parameter back unchanged.
	 */
	@RequestMapping(value="/test", method = RequestMethod.POST)
	@ResponseBody
	public String find(@RequestParam String test) {
		return test;
	}

}
