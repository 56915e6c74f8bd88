/*
 * Exercises SortInfoDaoImpl against the configured database: it saves three rows, updates one,
 * counts and pages them, then deletes one, and checks that a blank sortData is refused.
 */
package com.talrarex.CUF.database.sortInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.junit.Test;

public class SortInfoDaoImplTest {

    private final SortInfoDao dao = new SortInfoDaoImpl();

    @Test
    public void savesUpdatesGetsPagesAndDeletes() throws Exception {
        // The counts below assume the database starts with no other rows for the activity id
        // "dao".
        for (String table : new String[] { "t1", "t2", "t3" })
            dao.saveOrUpadte(new SortInfo("dao", "p", table, "[]", "jan"));

        SortInfo si = dao.get("dao", "p", "t2", "jan");
        assertEquals("t2", si.getTableId());
        si.setSortData("[1]");
        // The loaded entity already has an id, so saving it again updates that row instead of
        // inserting a new one.
        dao.saveOrUpadte(si);
        assertEquals("[1]", dao.get("dao", "p", "t2", "jan").getSortData());

        DetachedCriteria dc = DetachedCriteria.forClass(SortInfo.class).add(Restrictions.eq("activityId", "dao")).addOrder(Order.asc("tableId"));
        assertEquals(3, dao.findByCriteria(dc).size());
        // Ordered by tableId ascending the rows are t1, t2, t3, so start 1 with limit 1 yields
        // only t2, the row just updated.
        List<SortInfo> page = dao.findByCriteria(dc, 1, 1);
        assertEquals(1, page.size());
        assertEquals(si.getId(), page.get(0).getId());

        dao.delete(si);
        assertNull(dao.get("dao", "p", "t2", "jan"));
    }

    @Test
    public void refusesBlankField() throws Exception {
        try {
            // A sortData of a single space is expected to fail with a NullPointerException that
            // carries the exact message below.
            dao.saveOrUpadte(new SortInfo("dao", "p", "t", " ", "jan"));
            fail();
        } catch (NullPointerException e) {
            assertEquals("SortData jest null", e.getMessage());
        }
    }
}
