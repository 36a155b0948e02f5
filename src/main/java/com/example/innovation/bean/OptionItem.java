package com.example.innovation.bean;

import androidx.databinding.ObservableBoolean;

/**
 * An option row of the test list, under the question it belongs to.
 */
public class OptionItem {
    public long subjectId;
    public int order;
    public String answer;
    /** The option's key (A, B, ...), sent back as the answer. */
    public String optionSort;
    public String option;
    public boolean isSingle;
    /**
     * Observable so bound views follow set(); the field is final and never replaced.
     */
    public final ObservableBoolean isChecked = new ObservableBoolean();
}
