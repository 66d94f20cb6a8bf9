package com.quaratra.praise.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CalendarView;
import android.widget.TextView;

import com.quaratra.yopro.R;

import java.util.Locale;

/**
 * Bottom sheet with a month calendar. setCustomDialog builds it (show builds it too if the caller
 * did not). Tapping a day reports it as "yyyy-MM-dd" through dateClickLister.dataClick and closes
 * the sheet; the day shown when the listener is set (today at first) goes to CurrentDate.
 */
public class CalendarviewDialog extends Dialog {

    public interface dateClickLister {
        /** A day was picked, as "yyyy-MM-dd". */
        void dataClick(String Dates);

        /** The day the calendar stands on, as "yyyy-MM-dd". */
        void CurrentDate(String CurretDate);
    }

    private CalendarView calendarView;
    private TextView tvCurrent;
    private dateClickLister lister;
    private String currentDate;

    public CalendarviewDialog(Context context) {
        super(context, R.style.Goods_Size_Dialog);
    }

    /** Builds the view; call once before show. */
    public void setCustomDialog() {
        // This builds the view only once. A second requestWindowFeature after content has been set
        // would throw.
        if (calendarView != null) return;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_calendarview, null);
        calendarView = (CalendarView) view.findViewById(R.id.calendar_view);
        tvCurrent = (TextView) view.findViewById(R.id.calendar_current_date);
        view.findViewById(R.id.calendar_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Today is taken from the device's default time zone.
        java.util.Calendar today = java.util.Calendar.getInstance();
        setCurrent(format(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH), today.get(java.util.Calendar.DAY_OF_MONTH)));
        // A listener set before the dialog is built receives today here. One set later receives it
        // in setDateClickLister.
        if (lister != null) lister.CurrentDate(currentDate);
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                String date = format(year, month, dayOfMonth);
                setCurrent(date);
                // The day is reported before the sheet closes.
                if (lister != null) lister.dataClick(date);
                dismiss();
            }
        });
        setContentView(view);
    }

    public void setDateClickLister(dateClickLister lister) {
        this.lister = lister;
        // currentDate is null until setCustomDialog runs, so a listener set earlier is told later,
        // from setCustomDialog.
        if (lister != null && currentDate != null) lister.CurrentDate(currentDate);
    }

    @Override
    public void show() {
        setCustomDialog();
        super.show();
        // The window is laid out after super.show.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_anim_style);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void setCurrent(String date) {
        currentDate = date;
        // tvCurrent exists only after setCustomDialog, which is the only caller.
        tvCurrent.setText(date);
    }

    private static String format(int year, int month, int day) {
        // CalendarView months start at 0, so month 0 becomes "01". The year is padded to four
        // digits and the day to two.
        return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
    }
}
