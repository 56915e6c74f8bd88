/*
 * Runs Hibernate Criteria queries built from a HibernateQueryDefinition, each in a new session
 * that is closed before returning. filtered applies the filters, and page adds sorting and paging
 * on top of it. findCounted runs the same filters twice in one session, once as a row count and
 * once for the page.
 */
package com.valdador.cuf.search.hibernate;

import com.talrarex.CUF.util.extension.CUFHibernateUtil;
import com.valdador.pwfl.search.CountedResult;

import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Component;

@Component
public class HibernateFinder {

	public List<?> find(HibernateQueryDefinition query) {
		try (Session hs = CUFHibernateUtil.getSession()) {
			return page(hs, query);
		}
	}

	public CountedResult<?> findCounted(HibernateQueryDefinition query) {
		try (Session hs = CUFHibernateUtil.getSession()) {
			// The count ignores sorters, start and limit, so four matching rows with start 1 and
			// limit 2 still give a total of 4.
			Number total = (Number) filtered(hs, query).setProjection(Projections.rowCount()).uniqueResult();
			return new CountedResult<>(total.longValue(), page(hs, query));
		}
	}

	private List<?> page(Session hs, HibernateQueryDefinition query) {
		Criteria crit = filtered(hs, query);
		for (Map.Entry<String, String> sorter : query.getSorters().entrySet())
			crit.addOrder("desc".equalsIgnoreCase(sorter.getValue()) ? Order.desc(sorter.getKey()) : Order.asc(sorter.getKey()));

		if (query.getStart() != null)
			crit.setFirstResult(query.getStart());

		if (query.getLimit() != null)
			crit.setMaxResults(query.getLimit());

		return crit.list();
	}

	private Criteria filtered(Session hs, HibernateQueryDefinition query) {
		// className is used as the entity name, and the shared factory maps only SortInfo. An
		// empty filter map adds no restriction.
		return hs.createCriteria(query.getClassName()).add(Restrictions.allEq(query.getFilters()));
	}
}
