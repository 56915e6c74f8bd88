/*
 * Data-access object that reads, stores and removes SortInfo records through Hibernate, keyed by
 * activity, process, table and user. Every method follows the same pattern: get a session from
 * CUFHibernateUtil, begin a transaction, do one operation, and commit. On any exception it logs,
 * rolls back if the transaction is still active, and rethrows the original exception. The session
 * is closed in finally, so no session outlives a call and callers share no Hibernate state between
 * calls.
 */
package com.talrarex.CUF.database.sortInfo;

import com.talrarex.CUF.util.extension.CUFHibernateUtil;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class SortInfoDaoImpl implements SortInfoDao {

    private static Logger log = Logger.getLogger(SortInfoDaoImpl.class);
    
    /**
     * Looks up the single record matching all four keys, using equality restrictions on the mapped
     * properties. It returns null when nothing matches.
     */
    @Override
    public SortInfo get(String activityId, String processId, String tableId, String userId) throws Exception {
        log.trace("*******get********* ");
        log.debug("activityId: " + activityId);
        log.debug("porcessId: " + processId);
        log.debug("tableId: " + tableId);
        
        // StringUtils.isBlank rejects null, "" and whitespace-only input such as "  ". Each key is
        // checked before any session is opened, so invalid input never touches the database.
        if(StringUtils.isBlank(activityId)){
            throw new NullPointerException("ActivityId jest null");
        }
        
        if(StringUtils.isBlank(processId)){
            throw new NullPointerException("ProcessId jest null");
        }
        
        if(StringUtils.isBlank(tableId)){
            throw new NullPointerException("tableId jest null");
        }
        
        if(StringUtils.isBlank(userId)){
            throw new NullPointerException("userId jest null");
        }
        
        Session hs = null;
        Transaction tx = null;
        SortInfo si = null;
        try{
            hs = CUFHibernateUtil.getSession();
            tx = hs.beginTransaction();
            Criteria crit = hs.createCriteria(SortInfo.class);
            crit.add(Restrictions.eq("activityId", activityId));
            crit.add(Restrictions.eq("processId", processId));
            crit.add(Restrictions.eq("tableId", tableId));
            crit.add(Restrictions.eq("userId", userId));
            
            // Hibernate's uniqueResult throws if more than one row matches the four keys, so
            // callers rely on the key combination being unique in the table.
            si = (SortInfo)crit.uniqueResult();
            
            // The transaction is committed even though this is a read, so the active-transaction
            // check in the catch block sees it as finished.
            tx.commit();
            
            return si;
        }catch(Exception e){
            log.error("Błąd",e);
            // The isActive check avoids rolling back a transaction that was never begun or was
            // already committed. The original exception is then rethrown unchanged.
            if(tx != null && tx.isActive())
                tx.rollback();
            
            throw e;
        }finally{
            // This runs on both the success path and the failure path. The returned entity is
            // therefore detached from its session once the method returns.
            if(hs != null && hs.isOpen())
                hs.close();
        }
        
    }

    /**
     * Hibernate's saveOrUpdate inserts the entity when it has no identifier yet and updates it
     * otherwise. All four keys and sortData must be non-blank.
     */
    @Override
    public void saveOrUpadte(SortInfo si) throws Exception {
      
        if(si == null){
            log.debug("SortInfo jest null");
            throw new NullPointerException();
        }
        
        log.trace("****saveOrUpdate*****");
        log.trace("id: " + si.getId());
        log.trace("activityId: " + si.getActivityId());
        log.trace("processId: " + si.getProcessId());
        log.trace("tabelId: " + si.getTableId());
        log.trace("sortData: " + si.getSortData());
        log.trace("userId: " + si.getUserId());
        
        if(StringUtils.isBlank(si.getActivityId()))
            throw new NullPointerException("ActivityId jest null");
        
        if(StringUtils.isBlank(si.getProcessId()))
            throw new NullPointerException("ProcessId jest null");
        
        if(StringUtils.isBlank(si.getTableId()))
            throw new NullPointerException("tableId jest null");
        
        // sortData is required here but not in delete, because removing a record does not need its
        // payload.
        if(StringUtils.isBlank(si.getSortData()))
            throw new NullPointerException("SortData jest null");
        
        if(StringUtils.isBlank(si.getUserId()))
            throw new NullPointerException("UserId jest null");
        
        
        Session hs = null;
        Transaction tx = null;
        
        try{
            hs = CUFHibernateUtil.getSession();
            tx = hs.beginTransaction();
            
            hs.saveOrUpdate(si);
            
            tx.commit();
        }catch(Exception e){
            log.error(e,e);
            if(tx != null && tx.isActive())
                tx.rollback();
            
            throw e;
        }finally{
            if(hs != null && hs.isOpen())
                hs.close();
        }
    }

    /**
     * Removes the given record in its own transaction. It validates the four keys but not
     * sortData.
     */
    @Override
    public void delete(SortInfo si) throws Exception {
        if(si == null){
            log.debug("SortInfo jest null");
            throw new NullPointerException();
        }
        
        log.trace("****delete*****");
        log.trace("id: " + si.getId());
        log.trace("activityId: " + si.getActivityId());
        log.trace("processId: " + si.getProcessId());
        log.trace("tabelId: " + si.getTableId());
        log.trace("sortData: " + si.getSortData());
        log.trace("userId: " + si.getUserId());
        
        if(StringUtils.isBlank(si.getActivityId()))
            throw new NullPointerException("ActivityId jest null");
        
        if(StringUtils.isBlank(si.getProcessId()))
            throw new NullPointerException("ProcessId jest null");
        
        if(StringUtils.isBlank(si.getTableId()))
            throw new NullPointerException("tableId jest null");
        
        if(StringUtils.isBlank(si.getUserId()))
            throw new NullPointerException("UserId jest null");
        
        Session hs = null;
        Transaction tx = null;
        
        try{
            hs = CUFHibernateUtil.getSession();
            tx = hs.beginTransaction();
            
            hs.delete(si);
            
            tx.commit();
        }catch(Exception e){
            log.error(e,e);
            if(tx != null && tx.isActive())
                tx.rollback();
            
            throw e;
        }finally{
            if(hs != null && hs.isOpen())
                hs.close();
        }
    }

    /**
     * Convenience overload that passes null start and limit, so no paging is applied and every
     * matching row is returned.
     */
    @Override
    public List<SortInfo> findByCriteria(DetachedCriteria dc) throws Exception {
         return findByCriteria(dc, null, null);
    }

    /**
     * Binds the detached criteria to a fresh session and runs it. A null start or limit leaves
     * that bound unset.
     */
    @Override
    public List<SortInfo> findByCriteria(DetachedCriteria dc, Integer start, Integer limit) throws Exception {
        log.trace("******findByCriteria******");
        
        Session hs = null;
        Transaction tx = null;
        List<SortInfo> si = null;
        
        try{
            hs = CUFHibernateUtil.getSession();
            tx = hs.beginTransaction();
            
            Criteria crit = dc.getExecutableCriteria(hs);
            
            // For example, start=20 and limit=10 return at most rows 21 to 30 in the criteria's
            // order.
            if(start != null)
                crit.setFirstResult(start);
            
            if(limit != null)
                crit.setMaxResults(limit);
            
            si = crit.list();
            
            tx.commit();
            
            return si;
        }catch(Exception e){
            log.error(e,e);
            if(tx != null && tx.isActive())
                tx.rollback();
            
            throw e;
        }finally{
            if(hs != null && hs.isOpen())
                hs.close();
        }
        
    }
    
}
