/*
 * Boots the web application context from its servlet XML and posts JSON to the controllers through
 * MockMvc. It covers the Hibernate finder with and without counting, the platform finders chosen
 * by class name, process, document and SQL, an echo endpoint, and file description change and
 * deletion. Results are read by scraping the response JSON with a regex.
 */
package com.valdador.cuf.web.controller;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import com.talrarex.CUF.database.sortInfo.SortInfo;
import com.talrarex.CUF.database.sortInfo.SortInfoDaoImpl;
import com.valdador.cuf.HostTables;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("file:src/main/webapp/WEB-INF/cuf-servlet.xml")
public class ControllersTest {

	@Autowired
	private WebApplicationContext context;

	private MockMvc mvc;

	@Before
	public void setUp() {
		// A new MockMvc is built before each test from the shared context.
		mvc = MockMvcBuilders.webAppContextSetup(context).build();
	}

	@Test
	public void findsSortInfoThroughHibernate() throws Exception {
		for (String table : new String[] { "t1", "t2", "t3", "t4" })
			new SortInfoDaoImpl().saveOrUpadte(new SortInfo("finder", "p", table, "[]", "ola"));
		// Same activity but another user, so the user filter below must exclude this row.
		new SortInfoDaoImpl().saveOrUpadte(new SortInfo("finder", "p", "t5", "[]", "ewa"));

		// Single quotes are turned into double quotes by json before sending.
		String query = "{'className':'com.talrarex.CUF.database.sortInfo.SortInfo','filters':{'activityId':'finder','userId':'ola'},"
				+ "'sorters':{'tableId':'desc'},'start':1,'limit':2}";
		// Sorted descending the rows are t4, t3, t2, t1; start 1 skips t4 and limit 2 keeps t3 and
		// t2.
		assertEquals("t3 t2", values(json("/cuf/finder", query), "tableId"));
		String counted = json("/cuf/finder/hibernate", query);
		// The total counts all four filtered rows and ignores paging.
		assertEquals("4", values(counted, "total"));
		assertEquals("t3 t2", values(counted, "tableId"));
	}

	@Test
	public void findsThroughPlatformFinders() throws Exception {
		HostTables.insert("insert into doc_classes values (201, 'Register')",
				"insert into processes values (301, 'leave', 'Jan'), (302, 'leave', 'Ola'), (303, 'trip', 'Ewa')",
				"insert into files values (401, 7, 'a.pdf', 'a'), (402, 7, 'b.pdf', 'b'), (403, 8, 'b.pdf', 'c')");

		// The simple finder is created from the class name and filters on a column name.
		assertEquals("201", values(json("/cuf/finder/simple",
				"{'className':'com.valdador.pwfl.archive.DocClassFinder','query':{'filters':{'doc_class_name':'Register'}}}"), "id"));
		// The definition filter drops the third process, and sorting by name descending puts 302
		// before 301.
		assertEquals("302 301", values(json("/cuf/finder/process", "{'processDefId':'leave','sorters':{'name':'desc'}}"), "id"));
		// Row 403 has the same name but class 8, so only 402 matches class 7.
		assertEquals("402", values(json("/cuf/finder/document", "{'documentClassId':7,'filters':{'name':'b.pdf'}}"), "id"));
		String sql = json("/cuf/finder/sql", "{'query':'select name from files where doc_class_id = 7 order by id','returnType':'java.util.Map','start':1}");
		// Class 7 has a.pdf and b.pdf ordered by id; start 1 skips a.pdf, while the total still
		// counts both rows.
		assertEquals("2 b.pdf", values(sql, "total") + " " + values(sql, "name"));
		// The test endpoint is expected to echo its test parameter as the response body.
		mvc.perform(post("/cuf/finder/test").param("test", "abc")).andExpect(content().string("abc"));
	}

	@Test
	public void changesDescriptionAndDeletesFiles() throws Exception {
		HostTables.insert("insert into files values (501, 9, 'a.pdf', 'old'), (502, 9, 'b.pdf', 'b'), (503, 9, 'c.pdf', 'c')");

		mvc.perform(post("/cuf/document/description/change").param("fileId", "501").param("description", "new"))
				.andExpect(content().string("{\"success\":true}"));
		// File ids are sent as one comma-separated parameter.
		mvc.perform(post("/cuf/document/delete").param("fileIds", "502,503")).andExpect(content().string("{\"success\":true}"));
		String docs = json("/cuf/finder/document", "{'documentClassId':9}");
		// Only file 501 remains in class 9, and it now carries the new description.
		assertEquals("1 new", values(docs, "total") + " " + values(docs, "description"));
	}

	private String json(String url, String body) throws Exception {
		// Every single quote becomes a double quote, so a test value can never contain an
		// apostrophe.
		return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body.replace('\'', '"'))).andReturn().getResponse().getContentAsString();
	}

	private static String values(String json, String key) {
		// Captures after "key": an optional quote, then text up to the next quote, comma or
		// closing brace. A value that contains a comma or quote is therefore cut short.
		Matcher m = Pattern.compile("\"" + key + "\":\"?([^\",}]*)").matcher(json);
		StringBuilder found = new StringBuilder();
		while (m.find())
			found.append(found.length() == 0 ? "" : " ").append(m.group(1));
		return found.toString();
	}
}
