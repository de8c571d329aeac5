/*
 * Writes .xls workbooks with the jxl library from lists of positioned text cells. generateExcel
 * creates the target file and its parent folders, then builds one sheet per name by pairing
 * tables.get(i) with sheetNames.get(i), and writes and closes the workbook. IO and write errors
 * are printed rather than thrown, so callers get no failure signal.
 */
package com.lanberel.solase.component.excel;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class ExcelFactory {

    /**
     * 生成单个Excel文件
     */
    public void generateSingleExcel(String path, List<TableCell> tableCells, String sheetName) {
        List<List<TableCell>> tables = new ArrayList<>();
        tables.add(tableCells);

        List<String> sheetNames = new ArrayList<>();
        sheetNames.add(sheetName);

        generateExcel(path, tables, sheetNames);
    }

    public void generateExcel(String path, List<List<TableCell>> tables, List<String> sheetNames) {
        if (TextUtils.isEmpty(path)) return;
        if (tables == null || sheetNames == null) return;

        File exportFile = new File(path);
        setPath(path);
        WritableWorkbook writableWorkbook;
        try {
            writableWorkbook = Workbook.createWorkbook(exportFile);
            // Iterates over the sheet names, so tables must hold at least as many entries as there
            // are names; extra tables are ignored.
            for (int i = 0; i < sheetNames.size(); i++) {
                generateSheet(writableWorkbook, tables.get(i), sheetNames.get(i), i);
            }
            // Nothing reaches the file until write and close both run.
            writableWorkbook.write();
            writableWorkbook.close();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }


    /**
     * 生成Excel中的单个sheet
     *
     * @param writableWorkbook excelInstance
     * @param tableCells       cellList
     * @param sheetName        sheetName
     * @param index            index of sheet
     */
    private void generateSheet(WritableWorkbook writableWorkbook, List<TableCell> tableCells, String sheetName, int index) {
        WritableSheet writableSheet;
        try {
            // Create a sheet in excel
            writableSheet = writableWorkbook.createSheet(sheetName, index);

            // Populate the cells in excel
            for (TableCell tableCell : tableCells) {
                // jxl's Label takes column, then row, so getX is the column and getY the row; a
                // WriteException stops the remaining cells of this sheet only.
                writableSheet.addCell(new Label(tableCell.getX(), tableCell.getY(), tableCell.getConnect()));
            }
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置路径
     *
     * @param path 设置输出路径
     */
    private static void setPath(String path) {
        if (TextUtils.isEmpty(path)) return;

        File file = new File(path);
        // Folders and an empty file are made ahead of time so jxl can open the path.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
