/*
 * Holds a start and end Date and hands them out through the IMinuteTime getters, with no checks on
 * order or null.
 */
package com.norravio.qihuo.bean;

import com.norravio.qihuo.view.chart.face.IMinuteTime;

import java.util.Date;

public class MinuteTime implements IMinuteTime {
    public Date start;
    public Date end;

    @Override
    public Date getStartDate() {
        return start;
    }

    @Override
    public Date getEndDate() {
        return end;
    }
}
