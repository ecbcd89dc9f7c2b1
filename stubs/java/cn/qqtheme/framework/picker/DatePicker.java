// Stand-in for AndroidPicker's DatePicker (cn.qqtheme.framework.picker): hands on to Android's
// DatePickerDialog, limited to the range start..end and opened at the selected date. Changing the
// date calls the wheel listener for each part that changed; confirming calls the pick listener
// with the year and the zero-padded month and day ("2019", "03", "07"). Months are 1 to 12.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

/**
 * Opens Android's DatePickerDialog instead of the wheel popup that AndroidPicker draws, so the
 * wheel layout setters do nothing here. show() builds the dialog from the stored selection and
 * range. Each date change in the dialog goes through wheeled(), which stores the new date and
 * calls the wheel listener only for the parts that changed. The year index it passes is counted
 * from the year given to setRangeStart.
 */
public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private final Activity activity;
    private boolean canceledOnTouchOutside;
    private long minDate;
    private long maxDate;
    private int startYear;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private CharSequence title;
    private OnYearMonthDayPickListener onDatePickListener;
    private OnWheelListener onWheelListener;
    private DatePickerDialog dialog;

    public DatePicker(Activity activity) {
        this.activity = activity;
        Calendar today = Calendar.getInstance();
        setSelectedItem(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    /** Wheel layout and spacing have no counterpart in Android's dialog. */
    public void setUseWeight(boolean useWeight) {
    }

    public void setTopPadding(int topPadding) {
    }

    public void setResetWhileWheel(boolean resetWhileWheel) {
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        minDate = millis(year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        maxDate = millis(year, month, day + 1) - 1; // the end of that day
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    public void setTitleText(CharSequence text) {
        title = text;
        if (dialog != null) {
            dialog.setTitle(text);
        }
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        return pad(selectedMonth);
    }

    public String getSelectedDay() {
        return pad(selectedDay);
    }

    public void show() {
        dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                setSelectedItem(year, month + 1, dayOfMonth);
                if (onDatePickListener != null) {
                    onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
                }
            }
        }, selectedYear, selectedMonth - 1, selectedDay) {
            @Override
            public void onDateChanged(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                super.onDateChanged(view, year, month, dayOfMonth);
                wheeled(year, month + 1, dayOfMonth);
            }
        };
        // A zero value means that end of the range was never set, so the dialog keeps its own
        // limit there.
        if (minDate != 0) {
            dialog.getDatePicker().setMinDate(minDate);
        }
        if (maxDate != 0) {
            dialog.getDatePicker().setMaxDate(maxDate);
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (title != null) {
            dialog.setTitle(title);
        }
        dialog.show();
    }

    private void wheeled(int year, int month, int day) {
        int oldYear = selectedYear, oldMonth = selectedMonth, oldDay = selectedDay;
        setSelectedItem(year, month, day);
        if (onWheelListener == null) {
            return;
        }
        if (year != oldYear) {
            onWheelListener.onYearWheeled(year - startYear, getSelectedYear());
        }
        if (month != oldMonth) {
            onWheelListener.onMonthWheeled(month - 1, getSelectedMonth());
        }
        if (day != oldDay) {
            onWheelListener.onDayWheeled(day - 1, getSelectedDay());
        }
    }

    private static long millis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    private static String pad(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
