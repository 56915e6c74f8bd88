/*
 * Declares persistence for SortInfo: lookup by its four identifying strings, save or update,
 * delete, and Hibernate criteria queries with optional paging.
 */
package com.talrarex.CUF.database.sortInfo;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

public interface SortInfoDao {

    SortInfo get(String activityId, String processId, String tableId, String userId) throws Exception;

    void saveOrUpadte(SortInfo si) throws Exception;

    void delete(SortInfo si) throws Exception;

    List<SortInfo> findByCriteria(DetachedCriteria dc) throws Exception;

    /**
     * In the tests, start 1 with limit 1 over three ordered rows returns only the second row.
     */
    List<SortInfo> findByCriteria(DetachedCriteria dc, Integer start, Integer limit) throws Exception;
}
