// Stand-in for the platform that loads the plug-in.
package com.talrarex.database;

import com.valdador.pwfl.archive.DocClassFinder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class DBManagement {

    public ArrayList<DocClassTable> GetAllDocClasses() {
        Map<String, String> byId = new LinkedHashMap<String, String>();
        byId.put("id", "asc");
        ArrayList<DocClassTable> list = new ArrayList<DocClassTable>();
        for (Map<String, Object> row : new DocClassFinder().find(new LinkedHashMap<String, Object>(), byId, null, null).getData())
            list.add(new DocClassTable(((Number) row.get("id")).longValue(), (String) row.get("doc_class_name")));
        return list;
    }
}
