/*
 * Drives two servlets through Spring's mock request and response. One exports a table scheme as
 * Excel in both formats. The other lists the document classes a user may search in or add to,
 * based on rows in the rights table.
 */
package com.talrarex.servlet.extension.CUF;

import static org.junit.Assert.assertEquals;

import com.valdador.cuf.HostTables;

import java.io.ByteArrayInputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.json.JSONObject;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class ServletsTest {

    @Test
    public void exportsSchemeAsXlsAndXlsx() throws Exception {
        for (String extension : new String[] { "xls", "xlsx" }) {
            MockHttpServletRequest req = new MockHttpServletRequest();
            // The headers parameter is a JSON array text, not repeated parameters.
            req.setParameter("headers", "[\"Nazwa\",\"Kwota\"]");
            req.setParameter("extension", extension);
            // With an empty title the expected file name falls back to a fixed default name plus
            // the extension.
            req.setParameter("title", "");
            MockHttpServletResponse resp = new MockHttpServletResponse();
            new ExportDTSchemeToExcel().doGet(req, resp);

            assertEquals("attachment; filename=\"Schemat tabeli dynamicznej." + extension + "\"", resp.getHeader("Content-Disposition"));
            // The declared content length must equal the bytes actually written.
            assertEquals(resp.getContentAsByteArray().length, resp.getContentLength());
            try (Workbook wb = WorkbookFactory.create(new ByteArrayInputStream(resp.getContentAsByteArray()))) {
                // WorkbookFactory detects the format from the bytes, so "xls" must produce HSSF
                // and "xlsx" must not.
                assertEquals(extension.equals("xls"), wb instanceof HSSFWorkbook);
                Row row = wb.getSheetAt(0).getRow(0);
                assertEquals("Nazwa", row.getCell(0).getStringCellValue());
                assertEquals("Kwota", row.getCell(1).getStringCellValue());
            }
        }
    }

    @Test
    public void givesClassesTheUserMaySearchInAndAddTo() throws Exception {
        // Class 101, with a modify right, is expected only in searchIn; class 102, with a release
        // right, only in addTo; class 103, with no right, in neither.
        HostTables.insert("insert into doc_classes values (101, 'Faktury'), (102, 'Umowy'), (103, 'Pisma')",
                "insert into rights values ('servlet', 'System.Archive.DocClasses.101.modify'), ('servlet', 'System.Archive.DocClasses.102.release')");

        JSONObject answer = availableDocClasses("servlet", null);
        assertEquals(true, answer.getBoolean("success"));
        assertEquals("[{\"docClassName\":\"Faktury\"}]", answer.getJSONArray("searchIn").toString());
        assertEquals("[{\"docClassName\":\"Umowy\"}]", answer.getJSONArray("addTo").toString());

        // A userId parameter without a remote user must fail, so the user comes only from the
        // remote user.
        answer = availableDocClasses(null, "servlet");
        assertEquals(false, answer.getBoolean("success"));
        assertEquals("Brak loginu użytkownika.", answer.getString("message"));
    }

    private JSONObject availableDocClasses(String remoteUser, String userIdParameter) throws Exception {
        MockHttpServletRequest req = new MockHttpServletRequest();
        req.setRemoteUser(remoteUser);
        req.setParameter("userId", userIdParameter);
        MockHttpServletResponse resp = new MockHttpServletResponse();
        new GetAvailableDocClasses().doGet(req, resp);
        return new JSONObject(resp.getContentAsString());
    }
}
