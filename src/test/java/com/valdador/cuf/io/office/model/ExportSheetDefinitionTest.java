/*
 * Checks how ExportSheetDefinition resolves keys and headers. With data only, both come from the
 * row's keys in insertion order. With mappings, keys are the mapping keys and headers the mapping
 * values. With neither, getHeaders throws.
 */
package com.valdador.cuf.io.office.model;

import static org.junit.Assert.assertArrayEquals;

import com.valdador.cuf.exception.CUFServiceException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class ExportSheetDefinitionTest {

	@Test
	public void readsKeysFromDataThenFromMappings() {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("name", "a");
		row.put("amount", 1);
		ExportSheetDefinition sheet = new ExportSheetDefinition("s", Collections.singletonList(row));
		assertArrayEquals(new String[] { "name", "amount" }, sheet.getKeysOrder());
		assertArrayEquals(new String[] { "name", "amount" }, sheet.getHeaders());

		Map<String, String> mappings = new LinkedHashMap<String, String>();
		mappings.put("id", "Number");
		mappings.put("title", "Title");
		sheet = new ExportSheetDefinition("s", new ArrayList<Map<String, Object>>());
		sheet.setMappings(mappings);
		// Data is empty here, so keys and headers must come from the mappings alone.
		assertArrayEquals(new String[] { "id", "title" }, sheet.getKeysOrder());
		assertArrayEquals(new String[] { "Number", "Title" }, sheet.getHeaders());
	}

	@Test(expected = CUFServiceException.class)
	public void failsWithoutDataAndMappings() {
		// Empty data and no mappings leave nothing to derive headers from, so a
		// CUFServiceException is expected.
		new ExportSheetDefinition("s", new ArrayList<Map<String, Object>>()).getHeaders();
	}
}
