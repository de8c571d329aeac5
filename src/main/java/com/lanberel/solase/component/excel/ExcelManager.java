/*
 * Offers a shared front end that fills in default sheet names and then passes the work to a new
 * ExcelFactory on each call. The overloads without names send null, and the full overloads then
 * generate names such as "sheet1", "sheet2" from the sheetName field.
 */
package com.lanberel.solase.component.excel;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ExcelManager {

    private static ExcelManager excelManager;
    private String sheetName = "sheet";


    public static ExcelManager getInstance() {
        // Created on first use and then shared; it holds no per-export state apart from the
        // default sheet name prefix.
        if (excelManager == null)
            excelManager = new ExcelManager();
        return excelManager;
    }

    public void generateSingleExcel(String path, List<TableCell> tabs) {
        if (TextUtils.isEmpty(path)) return;
        if (tabs == null) return;
        generateSingleExcel(path, tabs, null);
    }

    public void generateSingleExcel(String path, List<TableCell> tabs, String sheetName) {
        if (TextUtils.isEmpty(path)) return;
        if (tabs == null) return;

        if (TextUtils.isEmpty(sheetName)) {
            // String concatenation, so a missing name becomes "sheet1".
            sheetName = this.sheetName + 1;
        }
        List<List<TableCell>> tables = new ArrayList<>();
        tables.add(tabs);

        List<String> sheetNames = new ArrayList<>();
        sheetNames.add(sheetName);

        generateExcel(path, tables, sheetNames);
    }

    public void generateExcel(String path, List<List<TableCell>> tables) {
        if (TextUtils.isEmpty(path)) return;
        if (tables == null) return;
        generateExcel(path, tables, null);
    }

    public void generateExcel(String path, List<List<TableCell>> tables, List<String> sheetNames) {
        if (TextUtils.isEmpty(path)) return;
        if (tables == null) return;

        if (sheetNames == null) {
            sheetNames = new ArrayList<>();
            // One name per table, numbered from 1: three tables give sheet1, sheet2 and sheet3.
            for (int i = 0; i < tables.size(); i++) {
                sheetNames.add(sheetName + (i + 1));
            }
        }

        ExcelFactory excelFactory = new ExcelFactory();
        excelFactory.generateExcel(path, tables, sheetNames);
    }

}
