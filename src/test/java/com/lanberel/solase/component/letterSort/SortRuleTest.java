package com.lanberel.solase.component.letterSort;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The patient list's sort rule: a name's letter is its pinyin's first letter (Chinese characters
 * read in pinyin, ü as v, others as they are), letters in order and "#" after them.
 */
public class SortRuleTest {

    @Test
    public void pinyinInitialsInOrderAndHashLast() {
        assertEquals("zhangsan", PinyinUtils.getPingYin("张三"));
        assertEquals("lv", PinyinUtils.getPingYin("吕"));
        assertEquals("7up", PinyinUtils.getPingYin("7up"));
        List<SortModel> models = new ArrayList<>();
        for (String letter : new String[]{"#", "Z", "A", "L", "B"}) {
            SortModel model = new SortModel();
            model.setSortLetters(letter);
            models.add(model);
        }
        Collections.sort(models, new PinyinComparator());
        List<String> letters = new ArrayList<>();
        for (SortModel model : models) letters.add(model.getSortLetters());
        assertEquals(Arrays.asList("A", "B", "L", "Z", "#"), letters);
    }
}
