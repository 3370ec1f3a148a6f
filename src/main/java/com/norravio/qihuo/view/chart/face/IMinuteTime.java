package com.norravio.qihuo.view.chart.face;

import java.util.Date;

/**
 * One trading session of the minute chart: its start and end time.
 */
public interface IMinuteTime {
    Date getStartDate();

    Date getEndDate();
}
