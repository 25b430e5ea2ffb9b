/*
 * Sorts MonthBean items ascending by getNext, so 3 comes before 10; equal values compare as 0.
 */
package com.ralravel.calendar.constants;

import com.ralravel.calendar.ui.fragment.tools.MonthBean;

import java.util.Comparator;

/**
 * 节日按距今天数从近到远排序。
 */
public class ComparatorGdslist implements Comparator<MonthBean> {
    @Override
    public int compare(MonthBean o1, MonthBean o2) {
        return Integer.compare(o1.getNext(), o2.getNext());
    }
}
