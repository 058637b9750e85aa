// Stands in for Material's MaterialCalendar, whose month list the served artifact keeps private.
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

public class MonthCalendar {
    public RecyclerView monthList;
}
