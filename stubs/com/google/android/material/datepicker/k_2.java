// Stands in for Material's MaterialCalendar, whose month list the served artifact keeps private.
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

public class k_2 {
    // the calendar's month list
    public RecyclerView f0;
}
