/*
 * Describes one sheet of an export: which keys of each row map become columns, in what order, what
 * header each column shows, and which ValueWriter handles a key. Column keys are resolved lazily
 * in getKeysOrder and cached, and getHeaders builds on that result. Set keysOrder, data and
 * mappings before the first call to either method, because later changes are not picked up once
 * the cached arrays exist.
 */
package com.valdador.cuf.io.office.model;

import com.valdador.cuf.exception.CUFServiceException;
import com.valdador.cuf.io.office.model.writer.ValueWriter;
import com.valdador.cuf.util.collection.map.MapUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExportSheetDefinition extends SheetDefinition {

	private static final Logger log = LoggerFactory.getLogger(ExportSheetDefinition.class);

	/**
	 * Cached column keys; null until set explicitly or first resolved by getKeysOrder.
	 */
	private String[] keysOrder;

	private Map<String, ValueWriter> valueWriters = new HashMap<String, ValueWriter>();

	/**
	 * Maps a row key to the header text shown for it, and also supplies the keys when there are no
	 * rows.
	 */
	private Map<String, String> mappings;

	public ExportSheetDefinition(String name, List<Map<String, Object>> data) {
		super(name, data);
	}

	/**
	 * Method returns row keys order. If haven't been set, it is generated from
	 * first map, or from mappings when there is no data.
	 */
	public String[] getKeysOrder() {
		if (keysOrder == null) {
			// generate from data
			keysOrder = readKeysFromData();

			// Empty data yields null here, so an export with no rows can still take its columns
			// from the mappings; if neither source has keys the call fails.
			if (keysOrder == null) {
				keysOrder = readKeysFromMappings();
				
				if(keysOrder == null){
					throw new CUFServiceException("Can't read sheet keys");
				}
			}
		}
		return keysOrder;
	}

	private String[] readKeysFromMappings() {
		String[] keys = null;

		if (mappings != null && !mappings.isEmpty()) {
			keys = MapUtils.keysToArray(mappings);
		} else {
			log.debug("No data.");
		}
		return keys;
	}

	private String[] readKeysFromData() {
		String[] keys = null;

		if (this.data.isEmpty()) {
			log.debug("No data.");
		} else {
			keys = MapUtils.keysToArray(this.data.get(0));
		}
		return keys;
	}

	public void setKeysOrder(String[] keysOrder) {
		this.keysOrder = keysOrder;
	}

	public Map<String, String> getMappings() {
		return mappings;
	}

	public void setMappings(Map<String, String> mappings) {
		this.mappings = mappings;
	}

	public void setData(List<Map<String, Object>> data) {
		this.data = data;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String[] getHeaders() {
		
		// Headers are built once and cached. A key with no mapping keeps the key itself as its
		// header, e.g. keys [id, name] with mappings {name: Full name} give [id, Full name].
		if(headers == null){
			String[] keys = getKeysOrder();
			headers = new String[keys.length];
			
			for (int i = 0; i < keys.length; i++) {
				headers[i] = getHeader(keys[i]);
			}
		}
		return headers;
	}
	
	private String getHeader(String key){
		if(mappings != null && mappings.containsKey(key)){
			return mappings.get(key);
		}
		return key;
	}

	public Map<String, ValueWriter> getValueWriters() {
		return valueWriters;
	}

	public void setValueWriters(Map<String, ValueWriter> valueWriters) {
		this.valueWriters = valueWriters;
	}

	public void setValueWriter(String key, ValueWriter valueWriter) {
		valueWriters.put(key, valueWriter);
	}

}
