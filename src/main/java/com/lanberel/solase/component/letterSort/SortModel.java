package com.lanberel.solase.component.letterSort;

/**
 * A patient name and the letter it is sorted and indexed under ("#" when the name does not start
 * with a letter).
 */
public class SortModel {
    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
