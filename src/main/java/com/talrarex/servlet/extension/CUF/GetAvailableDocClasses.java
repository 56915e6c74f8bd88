/*
 * Servlet that tells the logged-in user which document classes they may search in and which they
 * may add documents to, answering with JSON. It loads every class from DBManagement and opens an
 * internal database connection. For each class it asks Authorization.checkRight about rights named
 * "System.Archive.DocClasses.<id>.<protection>". Any of delete, modify or read puts the class in
 * searchIn, and release puts it in addTo. The finally block always closes the connection and
 * writes {success, message, searchIn, addTo}, so even a failure yields a JSON body, with success
 * false and whatever entries were collected before the error.
 */
package com.talrarex.servlet.extension.CUF;

import com.talrarex.CUF.util.extension.CUFException;
import com.talrarex.CUF.util.extension.InternalDataBase;
import com.talrarex.database.DBManagement;
import com.talrarex.database.DocClassTable;
import com.talrarex.util.Authorization;
import com.talrarex.util.Tools;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Servlet implementation class for Servlet: GetAvailableDocClasses
 * 
 */
public class GetAvailableDocClasses extends HttpServlet {

    public static Logger log = Logger.getLogger(GetAvailableDocClasses.class);

    private static final long serialVersionUID = 1L;


    /* (non-Java-doc)
     * @see javax.servlet.http.HttpServlet#destroy()
     */
    @Override
    public void destroy() {
        super.destroy();

    }


    /* (non-Java-doc)
     * @see javax.servlet.http.HttpServlet#doGet(HttpServletRequest request, HttpServletResponse response)
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        doPost(request, response);
    }


    /* (non-Java-doc)
     * @see javax.servlet.http.HttpServlet#doPost(HttpServletRequest request, HttpServletResponse response)
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

        log.trace("************************* GetAvailableDocClasses Servlet ****************************");

        PrintWriter printWriter = null;
        JSONObject answer = null;
        JSONArray searchIn = null;
        JSONArray addTo = null;
        JSONObject availableClass = null;
        // These outcome variables are declared outside the try so the finally block can build the
        // response from them after either path.
        boolean bSuccess = false;
        String answerMessage = "";
        
        String userId = "";
        Long lDocClassId = null;
        String docClassId = "";
        String docClassName = "";
        // A checkRight result of -1 is treated as no right; any other value counts as granted.
        int iHasRight = -1;
        boolean bCanSearch = false;
        boolean bCanAdd = false;
        boolean bSkipGroupCheck = false;

        DBManagement dbm = new DBManagement();
        Connection con = null;

        try {

            searchIn = new JSONArray();
            addTo = new JSONArray();

            // The user comes from the container's authentication, not from a request parameter,
            // and a missing login aborts with a CUFException.
            userId = request.getRemoteUser();
            String skipGroupCheck = request.getParameter("skipGroupCheck");

            // The order matters only for speed: checks stop at the first granted protection, so a
            // user with delete rights costs one call instead of three.
            String[] searchInClassProtections = new String[] { "delete", "modify", "read" };
            String[] addToClassProtections = new String[] { "release" };

            if (Tools.isNullOrEmpty(userId))
                throw new CUFException("Brak loginu użytkownika.");

            ArrayList<DocClassTable> docClasses = dbm.GetAllDocClasses();
            if (docClasses == null || docClasses.size() == 0)
                throw new CUFException("Brak klas dokumentów w systemie.");

            con = InternalDataBase.connect();
            if (con == null)
                throw new CUFException("Brak połączenia z wewnętrzną bazą danych.");

            // The flag stays false unless the parameter is non-empty. Boolean.parseBoolean gives
            // true only for "true" in any case, so "yes" or "1" leave group checks on.
            if (!Tools.isNullOrEmpty(skipGroupCheck))
                bSkipGroupCheck = Boolean.parseBoolean(skipGroupCheck);

            for (DocClassTable docClass : docClasses) {

                if (docClass == null)
                    continue;

                lDocClassId = docClass.getId();
                if (lDocClassId == null)
                    continue;

                // Both flags are reset for every class, otherwise a right found for the previous
                // class would carry over to this one.
                bCanSearch = false;
                bCanAdd = false;

                docClassId = lDocClassId.toString();

                for (String searchInClassProtection : searchInClassProtections) {
                    // For example, class id 7 is checked as "System.Archive.DocClasses.7.delete",
                    // then ".modify", then ".read".
                    iHasRight = Authorization.checkRight(con, "System.Archive.DocClasses." + docClassId + "." + searchInClassProtection, userId, false, bSkipGroupCheck);
                    if (iHasRight != -1) {
                        bCanSearch = true;
                        break;
                    }
                }

                for (String addToClassProtection : addToClassProtections) {
                    iHasRight = Authorization.checkRight(con, "System.Archive.DocClasses." + docClassId + "." + addToClassProtection, userId, false, bSkipGroupCheck);
                    if (iHasRight != -1) {
                        bCanAdd = true;
                        break;
                    }
                }

                if (bCanSearch || bCanAdd) {

                    docClassName = docClass.getDocClassName();
                    // A class without a name is listed by its numeric id, e.g. "7", so entries are
                    // never blank.
                    if (Tools.isNullOrEmpty(docClassName))
                        docClassName = docClassId;

                    // The same JSONObject instance goes into both arrays when both rights hold.
                    // Each output object carries only the name, not the id.
                    availableClass = new JSONObject();
                    availableClass.put("docClassName", docClassName);

                    if (bCanSearch)
                        searchIn.put(availableClass);

                    if (bCanAdd)
                        addTo.put(availableClass);

                }

            }

            bSuccess = true;
            answerMessage = "Pobrano klasy dokumentów dostępne dla użytkownika " + userId + ".";
            log.info("");

        } catch (CUFException ce) {
            bSuccess = false;
            answerMessage = ce.getMessage();
            log.warn(answerMessage);
            // This return still runs the finally block, which sends the JSON answer with success
            // false and the exception's message.
            return;
        } catch (Exception e) {
            bSuccess = false;
            // Unexpected errors send a generic message to the client, while the full stack trace
            // goes only to the log.
            answerMessage = "Błąd weryfikacji klas dokumentów dostępnych dla użytkownika " + userId + ".";
            log.error(e.getMessage(), e);
            return;
        } finally {

            try {
                // This is reached even when the exception happened before connect, in which case
                // con is still null.
                InternalDataBase.distconnect(con);
            } catch (SQLException sqle) {
                log.error(sqle.getMessage(), sqle);
            }

            try {
                answer = new JSONObject();
                answer.put("success", bSuccess);
                answer.put("message", answerMessage);
                answer.put("searchIn", searchIn);
                answer.put("addTo", addTo);

                // The content type is set before getWriter so the writer uses UTF-8 for the Polish
                // messages.
                response.setContentType("application/json; charset=UTF-8");

                printWriter = response.getWriter();
                printWriter.print(answer);
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }

            if (printWriter != null)
                printWriter.close();

        }

    }

}
