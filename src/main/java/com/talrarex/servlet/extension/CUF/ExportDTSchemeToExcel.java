/*
 * Servlet that streams a spreadsheet of a dynamic-table scheme as a file download. It parses a
 * JSON array of column headers from the request and sets the content type from the extension. It
 * uses ExcelWriter to build the file into memory so the exact length is known before any bytes are
 * sent. GET and POST behave identically.
 */
package com.talrarex.servlet.extension.CUF;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talrarex.CUF.util.extension.ExcelWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class ExportDTSchemeToExcel extends HttpServlet {

    public static Logger log = Logger.getLogger(ExportDTSchemeToExcel.class);
    private static final long serialVersionUID = 1L;

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        doGet(request, response);
    }

    public void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        log.debug("************************* ExportTableScheme Servlet ****************************");
        
        // The encoding must be set before the first getParameter call, otherwise non-ASCII titles
        // and headers are decoded with the container default.
        req.setCharacterEncoding("UTF-8");
        
        log.debug("Params:");
        
        List<String> headers = readHeaders(req.getParameter("headers"));
        for(String h : headers)
            log.debug(h);
        
        String title = req.getParameter("title");
        String extension = req.getParameter("extension");
        
        log.debug("title: " + title);
        log.debug("extension: " + extension);
        
        // A missing or empty title falls back to a fixed default name for the download.
        if(StringUtils.isEmpty(title))
            title = "Schemat tabeli dynamicznej";
        
        ExcelWriter ew = new ExcelWriter();
        ew.setExtension(extension);
        
        ServletOutputStream sos = resp.getOutputStream();
        
        // The headers are set before any body bytes are written, because headers cannot change
        // once the response is committed.
        resp.setContentType(getContentType(extension));
        resp.setHeader("Content-Disposition","attachment; filename=\"" + title + "." + extension + "\"");
        
         // The file is buffered fully in memory so that the size returned by generateScheme can be
         // sent as Content-Length before the body. The long size is narrowed to int.
         ByteArrayOutputStream bos = new ByteArrayOutputStream();
         long size = ew.generateScheme(headers,bos);
         resp.setContentLength((int)size);
         bos.writeTo(sos);
    }

    private String getContentType(String extension){
        // Only the exact string "xls" selects the legacy type; any other extension, such as
        // "xlsx", gets the second type.
        if(extension.equals("xls"))
            return "application/vnd.ms-excel";
        
        return "application/vnd.ms-excel.12";
    }

    /**
     * Parses a JSON array of strings, e.g. ["Name","Date"] becomes a two-element list in the same
     * order.
     */
    private List<String> readHeaders(String sHeaders) throws JsonParseException, JsonMappingException, IOException {
        log.debug("headers: " + sHeaders);
        ObjectMapper om = new ObjectMapper();
        return om.readValue(sHeaders, new TypeReference<List<String>>() {});
        
    }
}
