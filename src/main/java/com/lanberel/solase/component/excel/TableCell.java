package com.lanberel.solase.component.excel;

/**
 * One sheet cell: x is the column, y the row, connect the text written there.
 */
public class TableCell {
    private int x;
    private int y;
    private String connect;

    public TableCell(int column, int row, String connect) {
        this.x = column;
        this.y = row;
        this.connect = connect;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public String getConnect() {
        return connect;
    }
}
