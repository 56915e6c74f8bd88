/*
 * Defines a JPA entity that stores one sort setting, sortData, for a combination of activity,
 * process, table and user, under a database-generated id. The four identifying strings are set
 * only through the constructor and have no setters, so after construction only sortData can
 * change. The no-argument constructor lets the persistence provider build instances when it loads
 * rows.
 */
package com.talrarex.CUF.database.sortInfo;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Entity
public class SortInfo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String activityId;
    private String processId;
    private String tableId;
    /**
     * Stored as opaque text; the tests keep values such as "[]" and "[1]" here.
     */
    private String sortData;
    private String userId;

    public SortInfo() {
    }

    public SortInfo(String activityId, String processId, String tableId, String sortData, String userId) {
        this.activityId = activityId;
        this.processId = processId;
        this.tableId = tableId;
        this.sortData = sortData;
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getProcessId() {
        return processId;
    }

    public String getTableId() {
        return tableId;
    }

    public String getSortData() {
        return sortData;
    }

    public void setSortData(String sortData) {
        this.sortData = sortData;
    }

    public String getUserId() {
        return userId;
    }
}
