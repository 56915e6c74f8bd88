/*
 * Holds one process-wide Hibernate SessionFactory, built once when the class loads, with SortInfo
 * as its only annotated class. Each getSession call opens a new Session, and the caller must close
 * it.
 */
package com.talrarex.CUF.util.extension;

import com.talrarex.CUF.database.sortInfo.SortInfo;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

public class CUFHibernateUtil {

    private static final SessionFactory factory = new Configuration().addAnnotatedClass(SortInfo.class).buildSessionFactory();

    public static Session getSession() {
        return factory.openSession();
    }
}
