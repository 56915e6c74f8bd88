/*
 * Writes a workbook whose single sheet holds only a header row, and returns the number of bytes
 * written. Call setExtension first, because the extension picks the file format.
 */
package com.talrarex.CUF.util.extension;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.apache.commons.io.output.CountingOutputStream;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExcelWriter {

    private String extension;

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public long generateScheme(List<String> headers, OutputStream out) throws IOException {
        // Only the exact lowercase "xls" gives the binary HSSF format; null, "xlsx" or any other
        // value gives XSSF.
        try (Workbook wb = "xls".equals(extension) ? new HSSFWorkbook() : new XSSFWorkbook()) {
            Row row = wb.createSheet().createRow(0);
            // Headers fill row 0 from left to right, so ["Nazwa","Kwota"] lands in the first two
            // cells.
            for (int i = 0; i < headers.size(); i++)
                row.createCell(i).setCellValue(headers.get(i));

            // Counts the bytes as they pass through to out, so the size is known without buffering
            // the whole workbook.
            CountingOutputStream cos = new CountingOutputStream(out);
            wb.write(cos);
            return cos.getByteCount();
        }
    }
}
