// Stand-in for the platform that loads the plug-in.
package com.talrarex.database;

public class DocClassTable {

    private final Long id;
    private final String docClassName;

    public DocClassTable(Long id, String docClassName) {
        this.id = id;
        this.docClassName = docClassName;
    }

    public Long getId() {
        return id;
    }

    public String getDocClassName() {
        return docClassName;
    }
}
